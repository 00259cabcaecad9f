/*
 * Click handler on the login screen that starts the SignUp activity with an explicit intent. The
 * login activity is not finished here, so it stays on the back stack below.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.pelmeza.kegallmotorsauto_diagnosticclient.LoginActivity;
import com.pelmeza.kegallmotorsauto_diagnosticclient.SignUp;

public class SignUpClickListener2 implements View.OnClickListener {
    public final LoginActivity activity;
    public SignUpClickListener2(LoginActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, SignUp.class));
    }
}
