/*
 * Animation-end callback that sets the institution fragment's form view to GONE when hide is true
 * and to VISIBLE otherwise, so the view's final state matches the fade that just finished.
 */
package app.booking;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public  class GroupFormHideListener extends AnimatorListenerAdapter {
    public final InstitutionFragment fragment;
    public final boolean hide;
    public GroupFormHideListener(InstitutionFragment fragment, boolean hide){
        this.fragment = fragment;
        this.hide = hide;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        InstitutionFragment.getFormView(fragment).setVisibility(hide ? View.GONE : View.VISIBLE);
    }
}
