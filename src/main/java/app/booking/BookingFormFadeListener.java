/*
 * Sets the booking form's final visibility when its fade ends: gone while progress shows, visible
 * otherwise, matching the flag passed when the fade started.
 */
package app.booking;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class BookingFormFadeListener extends AnimatorListenerAdapter {
    public final GroupFragment fragment;
    public final boolean show;

    public BookingFormFadeListener(GroupFragment fragment, boolean show) {
        this.fragment = fragment;
        this.show = show;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        GroupFragment.getFormView(fragment).setVisibility(show ? View.GONE : View.VISIBLE);
    }
}
