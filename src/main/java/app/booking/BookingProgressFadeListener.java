/*
 * Sets the booking progress view's final visibility when its fade ends: visible when the flag is
 * true and gone when false, the reverse of the form listener.
 */
package app.booking;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class BookingProgressFadeListener extends AnimatorListenerAdapter {
    public final GroupFragment fragment;
    public final boolean show;

    public BookingProgressFadeListener(GroupFragment fragment, boolean show) {
        this.fragment = fragment;
        this.show = show;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        GroupFragment.getProgressView(fragment).setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
