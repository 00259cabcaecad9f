/*
 * Validates the booking form before sending. Fields are checked in a fixed order: time, date,
 * vehicle name, vehicle number, location. Only the first empty one gets an error message and the
 * focus; if none is empty, the request goes out through DiagnosisFragment.
 */
package app.booking;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

public class SubmitClickListener implements View.OnClickListener {
    public final DiagnosisFragment fragment;

    public SubmitClickListener(DiagnosisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        EditText focusView=null;
        // isEmpty treats only zero length as empty, so a field holding just spaces passes.
        if (TextUtils.isEmpty(fragment.timeField.getText().toString())) {
            fragment.timeField.setError("Please enter the Time");
            focusView = fragment.timeField;
        }else if (TextUtils.isEmpty(fragment.dateField.getText().toString())) {
            fragment.dateField.setError("Please enter the Date");
            focusView = fragment.dateField;
        }else if (TextUtils.isEmpty(fragment.vehicleNameField.getText().toString())) {
            fragment.vehicleNameField.setError("Please enter the vehicle name");
            focusView = fragment.vehicleNameField;
        }else if (TextUtils.isEmpty(fragment.vehicleNumberField.getText().toString())) {
            fragment.vehicleNumberField.setError("Please enter the vehicle no");
            focusView = fragment.vehicleNumberField;
        }else if (TextUtils.isEmpty(fragment.locationField.getText().toString())) {
            fragment.locationField.setError("Please enter the location");
            focusView = fragment.locationField;
        }else{
            DiagnosisFragment.sendBookingRequest(fragment);
            focusView=null;
        }
        // Focus moves only on failure. For example, with time and date both empty, only the time
        // field is marked; the date's error shows on the next tap.
        if (focusView != null) {
            focusView.requestFocus();
        }
    }
}
