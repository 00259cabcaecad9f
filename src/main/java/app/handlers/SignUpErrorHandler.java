package app.handlers;

import android.util.Log;
import android.widget.Toast;

import com.pelmeza.kegallmotorsauto_diagnosticclient.SignUp;

public class SignUpErrorHandler implements com.android.volley.Response.ErrorListener{
    public final SignUp activity;
    public final String email;

    public SignUpErrorHandler(SignUp activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // On a request error the email is logged with the error, progress is hidden and a toast
        // shows that the request failed.
        Log.e("VOLLEY:","error: "+email, error);
        SignUp.setProgressVisible(activity, false);
        Toast.makeText(activity, "An error Occurred please check your connection", Toast.LENGTH_LONG).show();
    }
}
