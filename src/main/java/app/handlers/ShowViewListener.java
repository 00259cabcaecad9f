/*
 * Waits for an animation to end, then sets the sign-up progress view to visible or gone according
 * to the flag given at construction.
 */
package app.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.pelmeza.kegallmotorsauto_diagnosticclient.SignUp;

/**
 * Shows and hides the sign up progress view
 */
public class ShowViewListener extends AnimatorListenerAdapter {
    public final SignUp activity;
    public final boolean show;

    public ShowViewListener(SignUp activity,boolean show) {
        this.activity = activity;
        this.show = show;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Because visibility changes only when the animation ends, the view keeps its old
        // visibility while the animation runs. GONE also removes it from the layout.
        SignUp.getProgressView(activity).setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
