/*
 * Starts HomeActivity when run, reaching the booking fragment through two owner links: first
 * DelayedHomeClickListener, then BookingResponseListener. It is posted 4000 ms after the OK tap on
 * the success snackbar.
 */
package app.booking;

import android.content.Intent;

import com.pelmeza.kegallmotorsauto_diagnosticclient.HomeActivity;

public class HomeDelayRunnable implements Runnable {
    public final DelayedHomeClickListener owner;

    public HomeDelayRunnable(DelayedHomeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Intent it = new Intent(owner.owner.booking.getActivity(), HomeActivity.class);
        owner.owner.booking.startActivity(it);
    }
}
