package app.booking;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class GroupErrorListener implements Response.ErrorListener {
    public final InstitutionFragment fragment;
    public final String detail;
    public GroupErrorListener(InstitutionFragment fragment, String detail){
        this.fragment =fragment;
        this.detail =detail;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        // Logs the detail string given by the caller, not the VolleyError, and then ends the
        // progress state.
        Log.e("VOLLEY:", "error: "+detail);
        // A reply that comes after the screen was left is dropped, as its views are gone.
        if (!fragment.isAdded()) return;
        InstitutionFragment.toggleProgress(fragment, false);
        Toast.makeText(fragment.getActivity(), "An error Occurred please check your connection", Toast.LENGTH_LONG).show();
    }
}
