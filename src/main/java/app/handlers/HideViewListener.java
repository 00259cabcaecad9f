package app.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.pelmeza.kegallmotorsauto_diagnosticclient.SignUp;

/**
 * Shows and hides the sign up form view to allow progress bar appearance
 */
public class HideViewListener extends AnimatorListenerAdapter {
    public final SignUp activity;
    public final boolean hide;

    public HideViewListener(SignUp activity,boolean hide) {
        this.activity = activity;
        this.hide = hide;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Applied at animation end, so the form stays visible during the animation. GONE also
        // frees its layout space.
        SignUp.getFormView(activity).setVisibility(hide ? View.GONE : View.VISIBLE);
    }
}
