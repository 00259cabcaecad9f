/*
 * Volley failure handler for the login screen. It logs the detail string given at construction,
 * turns the loading display off and shows a long connection-error toast. Only detail reaches the
 * log, so the code that builds the listener decides what a failure entry says.
 */
package app.handlers;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelmeza.kegallmotorsauto_diagnosticclient.LoginActivity;

public class LoginRequestErrorListener implements Response.ErrorListener {
    public final LoginActivity activity;
    public final String detail;
    public LoginRequestErrorListener(LoginActivity activity, String detail){
        this.activity = activity;
        this.detail = detail;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("VOLLEY:", "error: "+detail);
        LoginActivity.setLoading(activity, false);
        Toast.makeText(activity, "An error Occurred please check your connection", Toast.LENGTH_LONG).show();
    }
}
