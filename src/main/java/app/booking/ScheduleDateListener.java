/*
 * Copies a date chosen in a picker into an IndividualFragment's shared calendar, then has the
 * fragment apply it.
 */
package app.booking;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public class ScheduleDateListener implements DatePickerDialog.OnDateSetListener {
    public final IndividualFragment fragment;

    public ScheduleDateListener(IndividualFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        this.fragment.calendar.set(Calendar.YEAR, year);
        // monthOfYear is zero-based, the same as Calendar.MONTH, so it is stored without
        // adjustment.
        this.fragment.calendar.set(Calendar.MONTH, monthOfYear);
        this.fragment.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        IndividualFragment.applyBirthdayDate(this.fragment);
    }
}
