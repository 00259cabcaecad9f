package app.booking;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class IndividualErrorListener implements Response.ErrorListener {
    public final IndividualFragment fragment;
    public final String detail;
    public IndividualErrorListener(IndividualFragment fragment, String detail){
        this.fragment = fragment;
        this.detail = detail;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        // detail is the request URL passed in by submitIndividualTraining. The VolleyError itself
        // is not logged.
        Log.e("VOLLEY:", "error: "+detail);
        IndividualFragment.setLoading(fragment, false);
    }
}
