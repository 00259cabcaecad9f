package com.pelmeza.kegallmotorsauto_diagnosticclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import app.handlers.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TrainingTest {
    private static final String RECEIVED = "We have received your Request. Our Support will respond to you Via SMS";

    /** Opens a training form from the home screen's panel. */
    private static View open(HomeActivity home, int button) {
        home.findViewById(R.id.trai).performClick();
        home.findViewById(button).performClick();
        AppRun.idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    private static void fill(View form, String email) {
        ((EditText) form.findViewById(R.id.fname)).setText("Faith");
        ((EditText) form.findViewById(R.id.sname)).setText("Mwangi");
        ((EditText) form.findViewById(R.id.id)).setText("12345678");
        ((EditText) form.findViewById(R.id.phone)).setText("0733000000");
        AppRun.pickDateAndTime(form.findViewById(R.id.Birthday));
        ((EditText) form.findViewById(R.id.loc)).setText("Nairobi");
        ((EditText) form.findViewById(R.id.email)).setText(email);
    }

    /** Sends a full form and checks the received snackbar, whose OK opens home 4 s later. */
    private static Map<String, String> sendAndOpenHome(int button, String type) throws Exception {
        HomeActivity home = AppRun.login();
        View form = open(home, button);
        fill(form, "faith@example.com");
        assertEquals("01-15-2027 14:30:00", ((EditText) form.findViewById(R.id.Birthday)).getText().toString());
        int before = AppRun.backend().registrations.size();
        form.findViewById(R.id.sub).performClick();
        AppRun.waitFor(() -> AppRun.find(home, RECEIVED) != null);
        assertFalse(form.findViewById(R.id.sub).isEnabled());
        AppRun.find(home, "OK").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(AppRun.started(home));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(HomeActivity.class, AppRun.next(home).getClass());
        Map<String, String> registration = AppRun.backend().registrations.get(before);
        assertEquals(type, registration.get("type"));
        return registration;
    }

    @Test
    public void individualTraining() throws Exception {
        Map<String, String> sent = sendAndOpenHome(R.id.individual, "individual");
        assertEquals("01-15-2027 14:30:00", sent.get("date"));
        assertEquals("12345678", sent.get("idnumber"));
    }

    @Test
    public void groupTraining() throws Exception {
        Map<String, String> sent = sendAndOpenHome(R.id.group, "group");
        assertEquals("01-15-2027 14:30:00", sent.get("groupdate"));
        assertEquals("faith@example.com", sent.get("rep_email"));
    }

    @Test
    public void institutionTraining() throws Exception {
        Map<String, String> sent = sendAndOpenHome(R.id.institution, "institution");
        assertEquals("01-15-2027 14:30:00", sent.get("institutiondate"));
        assertEquals("0733000000", sent.get("institutionnumber"));
    }

    @Test
    public void firstEmptyFieldOrEmailWithoutAtIsMarked() throws Exception {
        HomeActivity home = AppRun.login();
        for (int button : new int[]{R.id.individual, R.id.group, R.id.institution}) {
            View form = open(home, button);
            form.findViewById(R.id.sub).performClick();
            assertNotNull(((EditText) form.findViewById(R.id.fname)).getError());
            fill(form, "no-at-sign");
            form.findViewById(R.id.sub).performClick();
            assertNotNull(((EditText) form.findViewById(R.id.email)).getError());
        }
        assertEquals(0, AppRun.backend().registrations.stream().filter(r -> "no-at-sign".equals(r.get("email"))).count());
    }

    @Test
    public void otherAnswerShowsErrorWhoseCancelOpensHome() throws Exception {
        HomeActivity home = AppRun.login();
        for (int button : new int[]{R.id.individual, R.id.group, R.id.institution}) {
            View form = open(home, button);
            fill(form, "faith@example.com");
            ((EditText) form.findViewById(R.id.loc)).setText(" ");
            form.findViewById(R.id.sub).performClick();
            AppRun.waitFor(() -> AppRun.find(home, "CANCEL") != null);
            AppRun.find(home, "CANCEL").performClick();
            assertEquals(HomeActivity.class, AppRun.next(home).getClass());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertNull(AppRun.find(home, "CANCEL"));
        }
    }

    @Test
    public void replyToALeftFormIsDropped() throws Exception {
        HomeActivity home = AppRun.login();
        int before = AppRun.backend().registrations.size();
        for (int button : new int[]{R.id.individual, R.id.group, R.id.institution}) {
            View form = open(home, button);
            fill(form, "faith@example.com");
            synchronized (AppRun.backend()) { // the backend answers once the form is left
                form.findViewById(R.id.sub).performClick();
                home.findViewById(R.id.diag).performClick();
                AppRun.idle();
            }
        }
        AppRun.waitFor(() -> AppRun.backend().registrations.size() == before + 3);
        Thread.sleep(300);
        AppRun.idle();
        assertEquals(before + 3, AppRun.backend().registrations.size());
    }

    @Test
    public void backendThatDoesNotAnswerBringsTheFormBack() throws Exception {
        HomeActivity home = AppRun.login();
        ApiConfig.apiUrl = "http://127.0.0.1:1/functions.php";
        for (int button : new int[]{R.id.individual, R.id.group, R.id.institution}) {
            ShadowToast.reset();
            View form = open(home, button);
            fill(form, "faith@example.com");
            form.findViewById(R.id.sub).performClick();
            View fields = form.findViewById(R.id.login_form);
            assertEquals(View.GONE, fields.getVisibility());
            AppRun.waitFor(() -> fields.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, fields.getVisibility());
            assertEquals("An error Occurred please check your connection", ShadowToast.getTextOfLatestToast());
        }
    }
}
