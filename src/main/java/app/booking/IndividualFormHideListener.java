/*
 * Animation-end callback that sets the individual fragment's form view to GONE when hide is true
 * and to VISIBLE otherwise, so the final state matches the completed fade.
 */
package app.booking;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class IndividualFormHideListener extends AnimatorListenerAdapter {
    public final IndividualFragment fragment;
    public final boolean hide;
    public IndividualFormHideListener(IndividualFragment fragment, boolean hide){
        this.fragment = fragment;
        this.hide = hide;
    }
    @Override
    public void onAnimationEnd(Animator animator) {
        IndividualFragment.getFormView(fragment).setVisibility(hide ? View.GONE : View.VISIBLE);
    }
}
