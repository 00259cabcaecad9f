/*
 * On click, opens a date picker seeded from the fragment's calendar and passes the chosen date to
 * the listener given at construction.
 */
package app.booking;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

public class DatePickerClickListener implements View.OnClickListener {
    public final InstitutionFragment fragment;
    public final DatePickerDialog.OnDateSetListener dateSetListener;
    public DatePickerClickListener(InstitutionFragment fragment, DatePickerDialog.OnDateSetListener dateSetListener){
        this.fragment = fragment;
        this.dateSetListener = dateSetListener;
    }

    @Override
    public void onClick(View view) {
        // Seeding from the shared calendar means a reopened picker shows the last date chosen.
        // Until then it shows whatever the calendar held when it was created.
        new DatePickerDialog(fragment.getActivity(), dateSetListener,
                fragment.calendar.get(Calendar.YEAR),
                fragment.calendar.get(Calendar.MONTH),
                fragment.calendar.get(Calendar.DAY_OF_MONTH)).show();

    }
}
