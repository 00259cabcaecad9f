package app.handlers;

import android.util.Log;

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
        // On a request error only the email is logged and progress is hidden; no message appears
        // on screen.
        Log.e("VOLLEY:","error: "+email);
        SignUp.setProgressVisible(activity, false);
    }
}
