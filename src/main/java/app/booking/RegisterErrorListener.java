package app.booking;

import android.util.Log;
import android.widget.Toast;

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
        // A reply that comes after the screen was left is dropped, as its views are gone.
        if (!fragment.isAdded()) return;
        DiagnosisFragment.setLoading(fragment,false);
        Toast.makeText(fragment.getActivity(), "An error Occurred please check your connection", Toast.LENGTH_LONG).show();
    }
}
