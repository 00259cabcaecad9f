/*
 * Animation-end callback that sets the institution fragment's progress view to VISIBLE when show
 * is true and to GONE otherwise, fixing its state once the fade completes.
 */
package app.booking;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class GroupProgressShowListener extends AnimatorListenerAdapter {
    public final InstitutionFragment fragment;
    public final boolean show;
    public GroupProgressShowListener(InstitutionFragment fragment, boolean show){
        this.fragment=fragment;
        this.show = show;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        InstitutionFragment.getProgressView(fragment).setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
