/*
 * Handles the booking server's reply. It hides the spinner, judges success from the reply text,
 * and shows a snackbar whose action leads back to the home screen.
 */
package app.booking;

import android.util.Log;

import com.google.android.material.snackbar.Snackbar;

public class BookingResponseListener implements com.android.volley.Response.Listener<String> {
    public final GroupFragment booking;

    public BookingResponseListener(GroupFragment booking) {
        this.booking = booking;
    }

    @Override
    public void onResponse(String response) {
        // A reply that comes after the screen was left is dropped, as its views are gone.
        if (!booking.isAdded()) return;
        GroupFragment.setLoading(booking, false);
        Snackbar snackbar;
        // Success means the reply contains "both"; any other text, even a normal reply, is treated
        // as a failure.
        if (response.contains("both")) {
            // message successfully sent

            GroupFragment.getSubmitButton(booking).setEnabled(false);
            // After success the submit button stays disabled, so the same request cannot be sent
            // again. OK goes home after a delay, while CANCEL on failure goes home at once.
            snackbar = Snackbar.make(GroupFragment.getFormView(booking), "We have received your Request. Our Support will respond to you Via SMS", Snackbar.LENGTH_LONG)
                    .setAction("OK", new DelayedHomeClickListener(this));
        } else {
            // message not sent
            snackbar = Snackbar.make(GroupFragment.getFormView(booking), "An error Occurred please check your connection", Snackbar.LENGTH_LONG)
                    .setAction("CANCEL", new HomeClickListener(this));
        }
        snackbar.show();
        // Every reply text is logged at error level, whether it succeeded or not.
        Log.e("VOLLEY:", response);
    }
}
