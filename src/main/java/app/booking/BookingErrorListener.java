package app.booking;

import android.util.Log;

public class BookingErrorListener implements com.android.volley.Response.ErrorListener {
    public final GroupFragment booking;
    public final String message;

    public BookingErrorListener(GroupFragment booking, String message) {
        this.booking = booking;
        this.message = message;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

        // Only the URL passed in is logged. The error itself is never shown to the user.
        Log.e("VOLLEY:", "error: " + message);
        GroupFragment.setLoading(booking, false);
    }
}
