/*
 * Goes to the home screen 4000 ms after the tap, by posting HomeDelayRunnable on a Handler bound
 * to the looper of the thread handling the tap.
 */
package app.booking;

import android.os.Handler;
import android.view.View;

public class DelayedHomeClickListener implements View.OnClickListener {
    public final BookingResponseListener owner;

    public DelayedHomeClickListener(BookingResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        new Handler().postDelayed(new HomeDelayRunnable(this), 4000);
    }
}
