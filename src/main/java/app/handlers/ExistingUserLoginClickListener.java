/*
 * Opens the login screen from the sign-up activity held by the response handler that created it.
 * The sign-up activity is not finished, so it stays beneath login.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.pelmeza.kegallmotorsauto_diagnosticclient.LoginActivity;

public class ExistingUserLoginClickListener implements View.OnClickListener {
    public final SignUpResponseHandler parent;

    public ExistingUserLoginClickListener(SignUpResponseHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.startActivity(new Intent(parent.activity, LoginActivity.class));
    }
}
