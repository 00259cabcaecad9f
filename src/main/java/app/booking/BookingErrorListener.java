package app.booking;

import android.util.Log;

public class BookingErrorListener implements c.a.b.r.a_2 {
    public final GroupFragment booking;
    public final String message;

    public BookingErrorListener(GroupFragment booking, String message) {
        this.booking = booking;
        this.message = message;
    }

    @Override
    public void a(c.a.b.v error) {

        // Only the URL passed in is logged. The error itself is never shown to the user.
        Log.e("VOLLEY:", "error: " + message);
        GroupFragment.setLoading(booking, false);
    }
}
