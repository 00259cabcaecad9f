package app.booking;

import android.util.Log;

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
        InstitutionFragment.toggleProgress(fragment, false);
    }
}
