/*
 * Copies a time chosen in a picker into an IndividualFragment's calendar and then has the fragment
 * apply it, leaving the date fields as they were.
 */
package app.booking;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

public class ScheduleTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final IndividualFragment fragment;

    public ScheduleTimeListener(IndividualFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // hourOfDay is 0 to 23 whatever display mode the picker used.
        this.fragment.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        this.fragment.calendar.set(Calendar.MINUTE, minute);
        IndividualFragment.applyBirthdayTime(this.fragment);
    }
}
