/*
 * Stores the picked hour (0–23, as the picker reports it) and minute into the fragment's shared
 * calendar, keeping its date. It then lets the fragment react through its static onTimeSet.
 */
package app.booking;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

public class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final DiagnosisFragment fragment;

    public TimeSetListener(DiagnosisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        fragment.calendar.set(Calendar.HOUR_OF_DAY,hourOfDay);
        fragment.calendar.set(Calendar.MINUTE,minute);

        DiagnosisFragment.onTimeSet(fragment);
    }
}
