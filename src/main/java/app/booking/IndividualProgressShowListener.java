/*
 * Animation-end callback that sets the individual fragment's progress view to VISIBLE when show is
 * true and to GONE otherwise, fixing its state once the fade finishes.
 */
package app.booking;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class IndividualProgressShowListener extends AnimatorListenerAdapter {
    public final IndividualFragment fragment;
    public final boolean show;
    public IndividualProgressShowListener(IndividualFragment fragment, boolean show){
        this.fragment =  fragment;
        this.show =  show;
    }
    @Override
    public void onAnimationEnd(Animator animator) {
        IndividualFragment.getProgressView(fragment).setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
