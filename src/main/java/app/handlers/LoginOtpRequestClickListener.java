/*
 * Starts a one-time-password request from the login screen. It hides the password field, then
 * calls LoginActivity.resetPassword if the username field is not empty. If the field is empty, it
 * only shows a toast asking for the phone number.
 */
package app.handlers;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.pelmeza.kegallmotorsauto_diagnosticclient.LoginActivity;

public class LoginOtpRequestClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public LoginOtpRequestClickListener(LoginActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // The field is hidden even when no request is sent. INVISIBLE keeps its layout space, and
        // the login submit listener checks for exactly this state to show the field again on its
        // next click.
        activity.passwordField.setVisibility(View.INVISIBLE);
        if(TextUtils.isEmpty(activity.usernameField.getText().toString())){
            Toast.makeText(activity, "Enter your phone number and press enter", Toast.LENGTH_SHORT).show();
        }
        else {
            LoginActivity.resetPassword(activity);
        }
    }
}
