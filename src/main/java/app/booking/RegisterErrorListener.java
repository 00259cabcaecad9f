package app.booking;

import android.util.Log;

public class RegisterErrorListener implements com.android.volley.Response.ErrorListener {
    public final DiagnosisFragment fragment;
    public final String message;

    public RegisterErrorListener(DiagnosisFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Only the stored message is logged. The spinner is hidden so the form returns.
        Log.e("VOLLEY:", "error: " +message);
        DiagnosisFragment.setLoading(fragment,false);
    }
}
