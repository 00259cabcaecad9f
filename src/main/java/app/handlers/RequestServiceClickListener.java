/*
 * Asks for confirmation in a long snackbar when clicked. Only its "Yes" action opens the agent
 * list, through a handler that reaches the home activity via this object.
 */
package app.handlers;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.pelmeza.kegallmotorsauto_diagnosticclient.HomeActivity;

public class RequestServiceClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public RequestServiceClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Snackbar.make(view,"Request new service?", Snackbar.LENGTH_LONG)
                .setAction("Yes", new NewServiceFragmentClickListener(this))
                .show();
    }
}
