/*
 * Sets the diagnosis spinner's final visibility when its fade ends: visible for true and gone for
 * false, the reverse of DiagnosisFormFadeListener for the same flag.
 */
package app.booking;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class DiagnosisProgressFadeListener extends AnimatorListenerAdapter {
    public final DiagnosisFragment fragment;
    public final boolean show;

    public DiagnosisProgressFadeListener(DiagnosisFragment fragment, boolean show) {
        this.fragment = fragment;
        this.show = show;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        DiagnosisFragment.getProgressView(fragment).setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
