/*
 * Validates the individual training form on submit. It checks first name, surname, id number,
 * phone, birthday, location and email in that order and stops at the first failure, setting an
 * error on that field. Only when all seven pass does it call submitIndividualTraining, which sends
 * the request.
 */
package app.booking;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

public class IndividualSubmitClickListener implements View.OnClickListener {
    public final IndividualFragment fragment;
    public IndividualSubmitClickListener(IndividualFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        // Stays null only on the success branch, which returns before focusView is dereferenced.
        EditText focusView = null;

            // TextUtils.isEmpty is true only for zero length, so text of only spaces passes the
            // six required-field checks.
            if (TextUtils.isEmpty(IndividualFragment.getFirstNameField(fragment).getText().toString())) {
                IndividualFragment.getFirstNameField(fragment).setError("Please fill this");
                focusView = IndividualFragment.getFirstNameField(fragment);
            } else if (TextUtils.isEmpty(IndividualFragment.getSurnameField(fragment).getText().toString())) {
                IndividualFragment.getSurnameField(fragment).setError("Please fill this");
                focusView = IndividualFragment.getSurnameField(fragment);
            } else if (TextUtils.isEmpty(IndividualFragment.getIdNumberField(fragment).getText().toString())) {
                IndividualFragment.getIdNumberField(fragment).setError("Please fill this");
                focusView = IndividualFragment.getIdNumberField(fragment);
            } else if (TextUtils.isEmpty(IndividualFragment.getPhoneField(fragment).getText().toString())) {
                IndividualFragment.getPhoneField(fragment).setError("Please fill this");
                focusView = IndividualFragment.getPhoneField(fragment);
            } else if (TextUtils.isEmpty(IndividualFragment.getBirthdayField(fragment).getText().toString())) {
                IndividualFragment.getBirthdayField(fragment).setError("Please fill this");
                focusView = IndividualFragment.getBirthdayField(fragment);
            } else if (TextUtils.isEmpty(IndividualFragment.getLocationField(fragment).getText().toString())) {
                IndividualFragment.getLocationField(fragment).setError("Please fill this");
                focusView = IndividualFragment.getLocationField(fragment);
            }else if (TextUtils.isEmpty(IndividualFragment.getEmailField(fragment).getText().toString()) || !IndividualFragment.getEmailField(fragment).getText().toString().trim().contains("@")) {
                // Email fails when it is empty or when its trimmed text lacks "@". For example,
                // "a@b" passes and "ab.com" fails; nothing else about the format is checked.
                IndividualFragment.getEmailField(fragment).setError("Please Enter correct email format");
                focusView = IndividualFragment.getEmailField(fragment);
            } else {
                // The return skips the focus step, since no field failed.
                IndividualFragment.submitIndividualTraining(fragment);
                return;
            }

            // There was an error; focus the first form field with an error.
            focusView.requestFocus();

    }
}
