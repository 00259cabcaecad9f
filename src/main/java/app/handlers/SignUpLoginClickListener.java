/*
 * Opens the login screen from sign-up without finishing the sign-up activity, so it remains
 * beneath login.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.pelmeza.kegallmotorsauto_diagnosticclient.LoginActivity;
import com.pelmeza.kegallmotorsauto_diagnosticclient.SignUp;

public class SignUpLoginClickListener implements View.OnClickListener {
    public final SignUp activity;

    public SignUpLoginClickListener(SignUp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
