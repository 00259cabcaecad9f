/*
 * Checks the booking form before submission and calls GroupFragment.submitGroup only if every
 * check passes.
 */
package app.booking;

import android.text.TextUtils;
import android.view.View;

public class BookingSubmitListener implements View.OnClickListener {
    public final GroupFragment booking;

    public BookingSubmitListener(GroupFragment booking) {
        this.booking = booking;
    }

    @Override
    public void onClick(View v) {
        // Fields are checked from top to bottom: first name, surname, ID number, phone, birthday,
        // location, email. The first failure gets an error message and focus and ends the click,
        // so only one error shows at a time.
        if (TextUtils.isEmpty(GroupFragment.getFirstName(booking).getText().toString())) {
            GroupFragment.getFirstName(booking).setError("Please fill this");
            GroupFragment.getFirstName(booking).requestFocus();
            return;
        }
        // TextUtils.isEmpty only tests for zero length, so a field holding just spaces counts as
        // filled.
        if (TextUtils.isEmpty(GroupFragment.getSurname(booking).getText().toString())) {
            GroupFragment.getSurname(booking).setError("Please fill this");
            GroupFragment.getSurname(booking).requestFocus();
            return;
        }

        if (TextUtils.isEmpty(GroupFragment.getIdNumber(booking).getText().toString())) {
            GroupFragment.getIdNumber(booking).setError("Please fill this");
            GroupFragment.getIdNumber(booking).requestFocus();
            return;
        }
        if (TextUtils.isEmpty(GroupFragment.getPhone(booking).getText().toString())) {
            GroupFragment.getPhone(booking).setError("Please fill this");
            GroupFragment.getPhone(booking).requestFocus();
            return;
        }
        if (TextUtils.isEmpty(GroupFragment.getBirthday(booking).getText().toString())) {
            GroupFragment.getBirthday(booking).setError("Please fill this");
            GroupFragment.getBirthday(booking).requestFocus();
            return;
        }
        if (TextUtils.isEmpty(GroupFragment.getLocation(booking).getText().toString())) {
            GroupFragment.getLocation(booking).setError("Please fill this");
            GroupFragment.getLocation(booking).requestFocus();
            return;
        }
        // The email must be non-empty and, after trimming, contain "@": "a@b" passes and "ab"
        // fails.
        if (TextUtils.isEmpty(GroupFragment.getEmail(booking).getText().toString()) || !GroupFragment.getEmail(booking).getText().toString().trim().contains("@")) {
            GroupFragment.getEmail(booking).setError("Please Enter correct email format");
            GroupFragment.getEmail(booking).requestFocus();
            return;
        }

        GroupFragment.submitGroup(booking);
    }
}
