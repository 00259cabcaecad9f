/*
 * Handles the server's reply to the one-time-password request. It turns the loading display off,
 * then shows a snackbar on the form. A body containing "error255" reports that the phone number
 * does not exist. Any other body, including an empty one, reports that an SMS was sent.
 */
package app.handlers;

import android.util.Log;

import com.android.volley.Response;
import com.google.android.material.snackbar.Snackbar;
import com.pelmeza.kegallmotorsauto_diagnosticclient.LoginActivity;

public class LoginOtpResponseListener implements Response.Listener<String> {
    public final LoginActivity activity;
    public LoginOtpResponseListener(LoginActivity activity){
        this.activity = activity;
    }
    @Override
    public void onResponse(String response) {
        LoginActivity.setLoading(activity, false);
        if (response.contains("error255"))
        {
            Snackbar.make(LoginActivity.getFormView(activity), "Phone No. does not exist", Snackbar.LENGTH_LONG).show();

        }
        else
        {
            Snackbar.make(LoginActivity.getFormView(activity), "An sms has been sent to your phone",Snackbar.LENGTH_LONG).show();
        }

        if (response.contains("fine"))
        {

        }
        // The raw reply is logged at error level for every response, whichever message was shown.
        Log.e("VOLLEY:", response);
    }
}
