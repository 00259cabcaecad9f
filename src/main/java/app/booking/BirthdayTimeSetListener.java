/*
 * Second step of the date-then-time flow: stores the picked hour (0–23) and minute in the
 * institution fragment's calendar, then has the fragment append the selected time to its field.
 */
package app.booking;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

public class BirthdayTimeSetListener implements TimePickerDialog.OnTimeSetListener{
    public final InstitutionFragment fragment;
    public BirthdayTimeSetListener(InstitutionFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        fragment.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        fragment.calendar.set(Calendar.MINUTE, minute);
        InstitutionFragment.appendSelectedTime(fragment);
    }

}
