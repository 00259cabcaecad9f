/*
 * Receives the date chosen in a date picker, writes its year, month and day into the institution
 * fragment's shared calendar, and then has that fragment open the time picker, so a date pick is
 * always followed by a time pick.
 */
package app.booking;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public  class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final InstitutionFragment fragment;
    public BirthdayDateSetListener(InstitutionFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        fragment.calendar.set(Calendar.YEAR, year);
        // monthOfYear comes from the picker zero-based (January is 0), the same scale
        // Calendar.MONTH uses, so it is stored without adjustment.
        fragment.calendar.set(Calendar.MONTH, monthOfYear);
        fragment.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Called after all three fields are set, so the time picker and any later formatting read
        // the new date.
        InstitutionFragment.openTimePicker(fragment);
    }

}
