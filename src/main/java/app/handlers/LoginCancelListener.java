/*
 * Cancels the dialog when its button is pressed; the activity passed to the constructor is not
 * kept.
 */
package app.handlers;

import android.content.DialogInterface;

import com.pelmeza.kegallmotorsauto_diagnosticclient.LoginActivity;

public class LoginCancelListener implements DialogInterface.OnClickListener {
    public LoginCancelListener(LoginActivity activity) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
