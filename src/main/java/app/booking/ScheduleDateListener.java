package app.booking;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public class ScheduleDateListener implements DatePickerDialog.OnDateSetListener {
    public final IndividualFragment fragment;

    public ScheduleDateListener(IndividualFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        this.fragment.calendar.set(1, year);
        this.fragment.calendar.set(2, monthOfYear);
        this.fragment.calendar.set(5, dayOfMonth);
        IndividualFragment.applyBirthdayDate(this.fragment);
    }
}
