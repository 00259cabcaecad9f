package com.pelmeza.kegallmotorsauto_diagnosticclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    private static Activity openSignUp() throws Exception {
        Activity login = AppRun.start();
        login.findViewById(R.id.reset).performClick();
        return AppRun.next(login);
    }

    private static void fill(Activity signUp, String email, String firstName) {
        AppRun.type(signUp, R.id.phone, "0722000000");
        AppRun.type(signUp, R.id.password, "pass");
        AppRun.type(signUp, R.id.rpassword, "pass");
        AppRun.type(signUp, R.id.fname, firstName);
        AppRun.type(signUp, R.id.sname, "Otieno");
        AppRun.type(signUp, R.id.mail, email);
    }

    @Test
    public void signUpOpensHomeThenSameEmailAlreadyExists() throws Exception {
        Activity signUp = openSignUp();
        fill(signUp, "new@example.com", "Brian");
        signUp.findViewById(R.id.diag).performClick();
        assertEquals(HomeActivity.class, AppRun.next(signUp).getClass());

        Activity again = openSignUp();
        fill(again, "new@example.com", "Brian");
        again.findViewById(R.id.diag).performClick();
        AppRun.waitFor(() -> AppRun.find(again, "User Already Exists") != null);
        AppRun.find(again, "LOGIN").performClick();
        assertEquals(LoginActivity.class, AppRun.next(again).getClass());
    }

    @Test
    public void firstBadFieldIsMarked() throws Exception {
        Activity signUp = openSignUp();
        signUp.findViewById(R.id.diag).performClick();
        assertNotNull(((EditText) signUp.findViewById(R.id.phone)).getError());

        fill(signUp, "no-at-sign", "Brian");
        signUp.findViewById(R.id.diag).performClick();
        assertNotNull(((EditText) signUp.findViewById(R.id.mail)).getError());

        fill(signUp, "ok@example.com", "Brian");
        AppRun.type(signUp, R.id.rpassword, "other");
        signUp.findViewById(R.id.diag).performClick();
        assertNotNull(((EditText) signUp.findViewById(R.id.password)).getError());
        assertNull(AppRun.started(signUp));
    }

    @Test
    public void rejectedSignUpShowsSnackbar() throws Exception {
        Activity signUp = openSignUp();
        fill(signUp, "blank@example.com", " ");
        signUp.findViewById(R.id.diag).performClick();
        AppRun.waitFor(() -> AppRun.find(signUp, "Please check your Username or Password") != null);
        assertNotNull(AppRun.find(signUp, "Please check your Username or Password"));
        assertNull(AppRun.started(signUp));
    }

    @Test
    public void loginButtonOpensLogin() throws Exception {
        Activity signUp = openSignUp();
        signUp.findViewById(R.id.button).performClick();
        assertEquals(LoginActivity.class, AppRun.next(signUp).getClass());
    }
}
