/*
 * Takes the date chosen in a date dialog and stores its year, month and day into the fragment's
 * shared calendar, leaving the time fields as they are. It then lets the fragment react through
 * its static onDateSet.
 */
package app.booking;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final DiagnosisFragment fragment;

    public DateSetListener(DiagnosisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        fragment.calendar.set(Calendar.YEAR, year);
        // The picker and Calendar both count months from zero, so the value passes through
        // unchanged.
        fragment.calendar.set(Calendar.MONTH, monthOfYear);
        fragment.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        DiagnosisFragment.onDateSet(fragment);
    }
}
