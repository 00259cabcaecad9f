/*
 * Writes a picked hour (0–23) and minute into the booking's calendar, leaving the date as it was,
 * then calls GroupFragment.onTimeSet so the fragment can react.
 */
package app.booking;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

public class BookingTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final GroupFragment booking;

    public BookingTimeSetListener(GroupFragment booking) {
        this.booking = booking;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

        booking.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        booking.calendar.set(Calendar.MINUTE, minute);
        GroupFragment.onTimeSet(booking);
    }
}
