/*
 * Sets the diagnosis form's final visibility when its fade ends: gone while progress shows,
 * visible otherwise, using the flag given to showProgress.
 */
package app.booking;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class DiagnosisFormFadeListener extends AnimatorListenerAdapter {
    public final DiagnosisFragment fragment;
    public final boolean show;

    public DiagnosisFormFadeListener(DiagnosisFragment fragment, boolean show) {
        this.fragment = fragment;
        this.show = show;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        DiagnosisFragment.getFormView(fragment).setVisibility(show ? View.GONE : View.VISIBLE);
    }
}
