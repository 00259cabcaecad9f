package app.booking;

import android.util.Log;
import android.widget.Toast;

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
        // A reply that comes after the screen was left is dropped, as its views are gone.
        if (!fragment.isAdded()) return;
        IndividualFragment.setLoading(fragment, false);
        Toast.makeText(fragment.getActivity(), "An error Occurred please check your connection", Toast.LENGTH_LONG).show();
    }
}
