/*
 * Opens a date picker on each click, seeded with the fragment's calendar year, month and day as
 * they stand at that moment, and passes the chosen date to the listener given at construction. The
 * fragment must already be attached to an activity when clicked.
 */
package app.booking;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

public class DiagnosisDateClickListener implements View.OnClickListener {
    public final DiagnosisFragment fragment;
    public final DatePickerDialog.OnDateSetListener listener;

    public DiagnosisDateClickListener(DiagnosisFragment fragment, DatePickerDialog.OnDateSetListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Both Calendar.MONTH and this dialog use zero-based months, so the value is passed
        // through unchanged.
        new DatePickerDialog(fragment.getActivity(), listener, fragment.calendar
                .get(Calendar.YEAR), fragment.calendar.get(Calendar.MONTH),
                fragment.calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
