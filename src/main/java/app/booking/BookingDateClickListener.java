/*
 * Opens a date picker set to the year, month and day of the booking's shared calendar, and passes
 * the picked date to the listener given at construction.
 */
package app.booking;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

public class BookingDateClickListener implements View.OnClickListener {
    public final GroupFragment booking;
    public final DatePickerDialog.OnDateSetListener listener;

    public BookingDateClickListener(GroupFragment booking, DatePickerDialog.OnDateSetListener listener) {
        this.booking = booking;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Calendar.MONTH is zero-based, as the dialog expects, so March is passed as 2 with no
        // adjustment.
        new DatePickerDialog(booking.getActivity(), listener, booking.calendar
                .get(Calendar.YEAR), booking.calendar.get(Calendar.MONTH),
                booking.calendar.get(Calendar.DAY_OF_MONTH)).show();


    }
}
