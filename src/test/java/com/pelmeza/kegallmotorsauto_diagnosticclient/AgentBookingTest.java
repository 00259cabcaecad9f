/*
 * Drives the agent list and the booking form from a fresh login in each test, and checks what the
 * screens show, which activities they start and what the backend served by AppRun records. The
 * tests share that backend's agents and bookings lists. The tests that empty or trim the agents
 * restore them in a finally block, and a new booking is found by the size taken before booking.
 * ApiConfig.apiUrl is static as well: a test that points it at port 1 leaves it there, and the
 * next AppRun.login resets it through AppRun.start.
 */
package com.pelmeza.kegallmotorsauto_diagnosticclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.booking.AgentListFragment;
import app.booking.DiagnosisFragment;
import app.handlers.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AgentBookingTest {
    /**
     * Tapping the first row before booknow selects that agent, so the form's recipient is the
     * backend's first agent; idling lets the fragment transaction commit before the container is
     * read.
     */
    private static DiagnosisFragment openBooking(HomeActivity home) throws Exception {
        AgentListFragment list = AppRun.openAgents(home);
        ((ViewGroup) list.rootView.findViewById(R.id.email_login_form)).getChildAt(0).performClick();
        list.rootView.findViewById(R.id.booknow).performClick();
        AppRun.idle();
        return (DiagnosisFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void agentListShowsRowsAndTheirActions() throws Exception {
        HomeActivity home = AppRun.login();
        AgentListFragment list = AppRun.openAgents(home);
        ViewGroup rows = list.rootView.findViewById(R.id.email_login_form);
        // There is one row per backend agent, so this count follows whatever the shared agents
        // list holds when the test runs.
        assertEquals(AppRun.backend().agents.size(), rows.getChildCount());
        // Opening the list leaves a permission request pending, and refusing it must show the
        // location toast.
        AppRun.answerPermission(home, false);
        assertEquals("We need your location permission si as to register you", ShadowToast.getTextOfLatestToast());
        // These two strings must match the backend's first agent, so changing its seed data means
        // changing them too.
        assertEquals("Kamau Auto Garage", ((TextView) rows.getChildAt(0).findViewById(R.id.vname)).getText().toString());
        assertEquals("John Kamau (Thika)", ((TextView) rows.getChildAt(0).findViewById(R.id.unit)).getText().toString());

        rows.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, list.rootView.findViewById(R.id.showmyactions).getVisibility());
        list.rootView.findViewById(R.id.viewlocation).performClick();
        Intent map = AppRun.started(home);
        assertEquals(MapsActivity.class.getName(), map.getComponent().getClassName());
        Map<String, String> first = AppRun.backend().agents.get(0);
        assertEquals(first.get("location_lat"), map.getStringExtra("blat"));
        assertEquals(first.get("location_lon"), map.getStringExtra("blong"));
        // The sname extra is first_name and surname joined by one space; the other extras copy the
        // agent's fields unchanged.
        assertEquals(first.get("first_name") + " " + first.get("surname"), map.getStringExtra("sname"));
        assertEquals(first.get("phone_no"), map.getStringExtra("phone"));
        assertEquals(first.get("email"), map.getStringExtra("mail"));

        // The call button of the second row is used, so the tel: number checked below comes from
        // agents.get(1), not from the selected first agent.
        rows.getChildAt(1).findViewById(R.id.imageButton).performClick();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        AppRun.answerPermission(home, true);
        Intent call = AppRun.started(home);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + AppRun.backend().agents.get(1).get("phone_no"), call.getDataString());
    }

    @Test
    public void noAgentsShowsSnackbar() throws Exception {
        HomeActivity home = AppRun.login();
        // A copy is kept so that the finally block can restore the shared list even when the wait
        // or the assertion fails.
        List<Map<String, String>> agents = new ArrayList<>(AppRun.backend().agents);
        AppRun.backend().agents.clear();
        try {
            home.findViewById(R.id.diag).performClick();
            // waitFor gives up silently after 15 s, so the assertion after it is what turns a
            // missing snackbar into a failure.
            AppRun.waitFor(() -> AppRun.find(home, "No Registered agents aroind here") != null);
            assertNotNull(AppRun.find(home, "No Registered agents aroind here"));
        } finally {
            AppRun.backend().agents.addAll(agents);
        }
    }

    @Test
    public void bookingGoesThroughAndOpensHome() throws Exception {
        HomeActivity home = AppRun.login();
        DiagnosisFragment form = openBooking(home);
        // The new booking lands at this index, since earlier tests may have left bookings in the
        // shared list.
        int before = AppRun.backend().bookings.size();
        AppRun.book(form);
        // Confirming the date opens exactly one time picker, which pickDateAndTime then confirms.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog instanceof TimePickerDialog).count());
        // pickDateAndTime sets year 2027, month index 0 and day 15; the field shows month-day-year
        // with the month counted from 1, giving 01-15-2027.
        assertEquals("01-15-2027", form.dateField.getText().toString());
        assertEquals("14:30", form.timeField.getText().toString());
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog success = ShadowDialog.getLatestDialog();
        assertNotNull(AppRun.find(success.getWindow().getDecorView(), "Success"));
        ((AlertDialog) success).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(HomeActivity.class, AppRun.next(home).getClass());

        Map<String, String> booking = AppRun.backend().bookings.get(before);
        // The sent date joins the date field, the time field and ":00" seconds: 01-15-2027 and
        // 14:30 give 01-15-2027 14:30:00.
        assertEquals("01-15-2027 14:30:00", booking.get("preferreddate"));
        assertEquals(AppRun.backend().agents.get(0).get("email"), booking.get("recepientemail"));
        // The initiator is the username that login stored in the credentials preferences, which is
        // the unique email AppRun.login made.
        assertEquals(home.getSharedPreferences("credentials", 0).getString("username", null), booking.get("initiatoremail"));
        assertEquals("KDA 123B", booking.get("vehiclenumber"));
    }

    @Test
    public void emptyFieldsAreMarkedInOrder() throws Exception {
        DiagnosisFragment form = openBooking(AppRun.login());
        // Each click is expected to flag the next empty field. Filling the flagged one, and the
        // vehicle name, walks the order time, date, vehicle number.
        form.requestButton.performClick();
        assertNotNull(form.timeField.getError());
        form.timeField.setText("02:30");
        form.requestButton.performClick();
        assertNotNull(form.dateField.getError());
        form.dateField.setText("01-15-2027");
        form.vehicleNameField.setText("Probox");
        form.requestButton.performClick();
        assertNotNull(form.vehicleNumberField.getError());
    }

    @Test
    public void errorAnswerShowsSnackbar() throws Exception {
        HomeActivity home = AppRun.login();
        DiagnosisFragment form = openBooking(home);
        List<Map<String, String>> agents = new ArrayList<>(AppRun.backend().agents);
        // The selected agent is removed only after the form holds its recipientEmail, so the
        // booking names an agent the backend no longer has, and the error snackbar is expected.
        AppRun.backend().agents.removeIf(agent -> agent.get("email").equals(form.recipientEmail));
        try {
            AppRun.book(form);
            AppRun.waitFor(() -> AppRun.find(home, "An error occurred") != null);
            assertNotNull(AppRun.find(home, "An error occurred"));
        } finally {
            // clear then addAll puts the agents back in their first order, which other tests rely
            // on when they read indexes 0 and 1.
            AppRun.backend().agents.clear();
            AppRun.backend().agents.addAll(agents);
        }
    }

    @Test
    public void backendThatDoesNotAnswerBringsTheFormBack() throws Exception {
        HomeActivity home = AppRun.login();
        AgentListFragment list = AppRun.openAgents(home);
        // The URL changes only after the list has loaded, so only the booking request goes to port
        // 1 on the loopback address.
        ApiConfig.apiUrl = "http://127.0.0.1:1/functions.php";
        list.rootView.findViewById(R.id.booknow).performClick();
        AppRun.idle();
        DiagnosisFragment form = (DiagnosisFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
        AppRun.book(form);
        // This is checked right after the click and before idling, because the form hides while
        // the request is pending.
        assertEquals(View.GONE, form.mLoginFormView.getVisibility());
        AppRun.waitFor(() -> form.mLoginFormView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, form.mLoginFormView.getVisibility());
        assertEquals("An error Occurred please check your connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leftScreensDropTheirLateWork() throws Exception {
        // Permission and an enabled GPS provider are set before the list opens, so that a reading
        // simulated at the end could reach it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        HomeActivity home = AppRun.login();
        AgentListFragment list;
        synchronized (AppRun.backend()) { // the backend answers once the list is left
            // The list opens and is replaced by the institution screen inside one block, so its
            // agent request is still unanswered when it leaves.
            home.findViewById(R.id.diag).performClick();
            AppRun.idle();
            list = (AgentListFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
            home.findViewById(R.id.institution).performClick();
            AppRun.idle();
        }

        DiagnosisFragment form = openBooking(home);
        // The form follows the same pattern: the booking is sent and the form is left before the
        // backend answers.
        int before = AppRun.backend().bookings.size();
        synchronized (AppRun.backend()) {
            AppRun.book(form);
            home.findViewById(R.id.institution).performClick();
            AppRun.idle();
        }
        // Once the booking is recorded, its reply is on the way; sleeping 300 ms and idling
        // delivers it to the form that is gone, and the test fails here only if handling it
        // throws.
        AppRun.waitFor(() -> AppRun.backend().bookings.size() > before);
        Thread.sleep(300);
        AppRun.idle();

        // A GPS reading after both screens are gone, with 5 s of clock run, must leave the old
        // list's locationTracker without a location.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-1.0333);
        fix.setLongitude(37.0693);
        shadowOf(manager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(list.locationTracker.location);
    }
}
