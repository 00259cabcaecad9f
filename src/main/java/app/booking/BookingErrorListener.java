package app.booking;

import android.util.Log;
import android.widget.Toast;

public class BookingErrorListener implements com.android.volley.Response.ErrorListener {
    public final GroupFragment booking;
    public final String message;

    public BookingErrorListener(GroupFragment booking, String message) {
        this.booking = booking;
        this.message = message;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

        // Only the URL passed in is logged. The user is shown that the request failed.
        Log.e("VOLLEY:", "error: " + message);
        // A reply that comes after the screen was left is dropped, as its views are gone.
        if (!booking.isAdded()) return;
        GroupFragment.setLoading(booking, false);
        Toast.makeText(booking.getActivity(), "An error Occurred please check your connection", Toast.LENGTH_LONG).show();
    }
}
