/*
 * Writes a picked date into the booking's calendar, keeping its time fields, then calls
 * GroupFragment.onDateSet so the fragment can react.
 */
package app.booking;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public class BookingDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final GroupFragment booking;

    public BookingDateSetListener(GroupFragment booking) {
        this.booking = booking;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {

        booking.calendar.set(Calendar.YEAR, year);
        // monthOfYear arrives zero-based, like Calendar.MONTH, so it is stored as is.
        booking.calendar.set(Calendar.MONTH, monthOfYear);
        booking.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        GroupFragment.onDateSet(booking);
    }
}
