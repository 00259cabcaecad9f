/*
 * Animation-end callback for the login screen's form view. It applies GONE when hide is true and
 * VISIBLE when false, so the form ends in the state the finished fade was heading toward.
 */
package app.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.pelmeza.kegallmotorsauto_diagnosticclient.LoginActivity;

public class LoginViewFadeOutListener extends AnimatorListenerAdapter {
    public final  LoginActivity activity;
    public final boolean hide;
    public LoginViewFadeOutListener(LoginActivity activity, boolean hide){
        this.activity = activity;
        this.hide = hide;
    }
    @Override
    public void onAnimationEnd(Animator animation) {

            LoginActivity.getFormView(activity).setVisibility(hide ? View.GONE : View.VISIBLE);
    }
}
