package app.booking;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public class ScheduleTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final IndividualFragment fragment;

    public ScheduleTimeListener(IndividualFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        this.fragment.calendar.set(11, hourOfDay);
        this.fragment.calendar.set(12, minute);
        IndividualFragment.applyBirthdayTime(this.fragment);
    }
}
