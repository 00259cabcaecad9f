/*
 * Opens HomeActivity when tapped, starting it from the booking fragment reached through the owning
 * response listener; it serves as the CANCEL action of the failure snackbar.
 */
package app.booking;

import android.content.Intent;
import android.view.View;

import com.pelmeza.kegallmotorsauto_diagnosticclient.HomeActivity;

public class HomeClickListener implements View.OnClickListener {
    public final BookingResponseListener owner;

    public HomeClickListener(BookingResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent it = new Intent(owner.booking.getActivity(), HomeActivity.class);
        owner.booking.startActivity(it);
    }
}
