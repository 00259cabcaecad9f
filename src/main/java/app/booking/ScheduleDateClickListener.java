/*
 * Opens a date picker for an IndividualFragment, preset to the date in the fragment's calendar,
 * and sends the chosen date to the supplied listener.
 */
package app.booking;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

public class ScheduleDateClickListener implements View.OnClickListener {

    public final IndividualFragment fragment;
    public final DatePickerDialog.OnDateSetListener dateListener;

    public ScheduleDateClickListener(IndividualFragment fragment, DatePickerDialog.OnDateSetListener dateSetListener) {
        this.fragment = fragment;
        dateListener = dateSetListener;
    }

    @Override
    public void onClick(View v) {
        // Reads the calendar on every click, so the picker reopens at the last stored date;
        // getActivity supplies the dialog's context, so the fragment must be attached.
        new DatePickerDialog(fragment.getActivity(), dateListener, fragment.calendar
                .get(Calendar.YEAR), fragment.calendar.get(Calendar.MONTH),
                fragment.calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
