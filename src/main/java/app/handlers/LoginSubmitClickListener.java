package app.handlers;

import android.text.TextUtils;
import android.view.View;

import com.pelmeza.kegallmotorsauto_diagnosticclient.LoginActivity;

public class LoginSubmitClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public LoginSubmitClickListener(LoginActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // The OTP flow leaves the password field INVISIBLE. The first click only reveals the
        // field, and login runs on a later click.
        if(activity.passwordField.getVisibility() == View.INVISIBLE){
            activity.passwordField.setVisibility(View.VISIBLE);
        }else{

            // Store values at the time of the login attempt.
            String email = activity.usernameField.getText().toString();
            String password = activity.passwordField.getText().toString();

            boolean cancel = false;
            View focusView = null;

            // Check that a username was entered.
            if (TextUtils.isEmpty(email)) {
                activity.usernameField.setError("Please fill this");
                focusView = activity.usernameField;
                cancel = true;
            }
            // Check that a password was entered.
            else if (TextUtils.isEmpty(password)){
                activity.passwordField.setError("Please enter the password");
                focusView = activity.passwordField;
                cancel = true;
            }

            // focusView is set whenever cancel is true, so requestFocus is not called on null.
            if (cancel) {
                // There was an error; don't attempt login and focus the
                // form field with the error.
                focusView.requestFocus();
            } else {
                LoginActivity.login(activity);
            }

        }
    }
}
