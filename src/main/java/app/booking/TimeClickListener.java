/*
 * Opens a 12-hour time dialog that starts at the hour and minute in the fragment's shared
 * calendar. The fragment's timeSetListener receives the choice.
 */
package app.booking;

import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

public class TimeClickListener implements View.OnClickListener {
    public final DiagnosisFragment fragment;

    public TimeClickListener(DiagnosisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new TimePickerDialog(fragment.getActivity(), fragment.timeSetListener, fragment.calendar.get(Calendar.HOUR_OF_DAY), fragment.calendar.get(Calendar.MINUTE), false).show();
    }
}
