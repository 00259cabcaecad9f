/*
 * Validates the institution form on submit and either sends it or marks the first problem field.
 * Checks run in a fixed order: first name, surname, id number, phone, birthday, location, email.
 * They stop at the first failure, so one click shows at most one error. Only when every check
 * passes does it call sendRegistration on the fragment.
 */
package app.booking;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

public class GroupSubmitClickListener implements View.OnClickListener {
    public final InstitutionFragment fragment;

    public GroupSubmitClickListener(InstitutionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Stays null only on the success path, which returns before focusView is used.
        EditText focusView = null;

        // TextUtils.isEmpty is true only for zero length, so a field holding just spaces passes
        // the checks for the six required fields.
        if (TextUtils.isEmpty(InstitutionFragment.getFirstName(fragment).getText().toString())) {
            InstitutionFragment.getFirstName(fragment).setError("Please fill this");
            focusView = InstitutionFragment.getFirstName(fragment);
        } else if (TextUtils.isEmpty(InstitutionFragment.getSurname(fragment).getText().toString())) {
            InstitutionFragment.getSurname(fragment).setError("Please fill this");
            focusView = InstitutionFragment.getSurname(fragment);
        } else if (TextUtils.isEmpty(InstitutionFragment.getIdNumber(fragment).getText().toString())) {
            InstitutionFragment.getIdNumber(fragment).setError("Please fill this");
            focusView = InstitutionFragment.getIdNumber(fragment);
        } else if (TextUtils.isEmpty(InstitutionFragment.getPhone(fragment).getText().toString())) {
            InstitutionFragment.getPhone(fragment).setError("Please fill this");
            focusView = InstitutionFragment.getPhone(fragment);
        } else if (TextUtils.isEmpty(InstitutionFragment.getBirthday(fragment).getText().toString())) {
            InstitutionFragment.getBirthday(fragment).setError("Please fill this");
            focusView = InstitutionFragment.getBirthday(fragment);
        } else if (TextUtils.isEmpty(InstitutionFragment.getLocation(fragment).getText().toString())) {
            InstitutionFragment.getLocation(fragment).setError("Please fill this");
            focusView = InstitutionFragment.getLocation(fragment);
        }else if (TextUtils.isEmpty(InstitutionFragment.getEmail(fragment).getText().toString()) || !InstitutionFragment.getEmail(fragment).getText().toString().trim().contains("@")) {
            // Email fails if it is empty or if its trimmed text has no "@". For example,
            // "name.example.com" fails while "a@b" passes, because no other format rule is
            // checked.
            InstitutionFragment.getEmail(fragment).setError("Please Enter correct email format");
            focusView = InstitutionFragment.getEmail(fragment);
        } else {
            // The early return skips the focus step, which needs a non-null focusView.
            InstitutionFragment.sendRegistration(fragment);
            return;
        }

        // There was an error; focus the first form field with an error.
        focusView.requestFocus();

    }
}
