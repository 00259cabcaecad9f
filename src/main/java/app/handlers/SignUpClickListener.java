/*
 * Validates the sign-up form when its button is clicked and asks the sign-up activity to send the
 * request only if every check passes. The checks run in a fixed order: phone, password,
 * confirmation, first name, surname, email, then password match. They stop at the first failure,
 * which gets an error message and focus. Later fields are not checked, so a form with several gaps
 * shows one error at a time.
 */
package app.handlers;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.pelmeza.kegallmotorsauto_diagnosticclient.SignUp;

public class SignUpClickListener implements View.OnClickListener {
    public final SignUp activity;

    public SignUpClickListener(SignUp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String shonumba = activity.phoneField.getText().toString();
        String spassword = activity.passwordField.getText().toString();
        String sconfirmpassword = activity.confirmPasswordField.getText().toString();
        String sfirstname = activity.firstNameField.getText().toString();
        String ssurname = activity.surnameField.getText().toString();
        String semail = activity.emailField.getText().toString();

        boolean cancel = false;
        EditText focusView = null;

        if (TextUtils.isEmpty(shonumba)) {
            activity.phoneField.setError("Please fill this");
            cancel = true;
            focusView = activity.phoneField;
        }else if (TextUtils.isEmpty(spassword)) {
            activity.passwordField.setError("Please enter the password");
            cancel = true;
            focusView = activity.passwordField;
        } else if (TextUtils.isEmpty(sconfirmpassword)) {
            activity.confirmPasswordField.setError("Please enter the password");
            cancel = true;
            focusView = activity.confirmPasswordField;
        } else if (TextUtils.isEmpty(sfirstname)) {
            activity.firstNameField.setError("Please enter the first name");
            cancel = true;
            focusView = activity.firstNameField;
        } else if (TextUtils.isEmpty(ssurname)) {
            activity.surnameField.setError("Please enter the surname");
            cancel = true;
            focusView = activity.surnameField;
        }else if (TextUtils.isEmpty(semail) || !activity.emailField.getText().toString().trim().contains("@")) {
            activity.emailField.setError("Please enter a valid Email");
            cancel = true;
            focusView = activity.emailField;
        }else if (!activity.passwordField.getText().toString().equals(activity.confirmPasswordField.getText().toString())){
            activity.passwordField.setError("Password not matching");
            cancel = true;
            focusView = activity.passwordField;
        } else {
            // Only this branch sends the request. It leaves cancel false and focusView null, so
            // the focus step below is skipped.
            SignUp.sendSignUpRequest(activity);
        }

        // cancel is true only in a branch that also set focusView, so focusView is never null
        // here.
        if (cancel) {
            // There was an error; don't attempt sign up and focus the first
            // form field with an error.
            focusView.requestFocus();
        }
    }
}
