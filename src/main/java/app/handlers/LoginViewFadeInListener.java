/*
 * Animation-end callback for the login screen. It sets the progress view to VISIBLE when show is
 * true and to GONE otherwise, so the view's final state matches the finished fade.
 */
package app.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.pelmeza.kegallmotorsauto_diagnosticclient.LoginActivity;

public class LoginViewFadeInListener extends AnimatorListenerAdapter {
    public final LoginActivity activity;
    public final boolean show;
    public LoginViewFadeInListener(LoginActivity activity,boolean show){
        this.activity = activity;
        this.show = show;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        LoginActivity.getProgressView(activity).setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
