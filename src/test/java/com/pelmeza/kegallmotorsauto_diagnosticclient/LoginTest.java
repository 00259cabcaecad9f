/*
 * Tests the login screen, both launched through AppRun and built on its own. It covers a
 * successful login, the field checks, failing and unreadable backend replies, the SMS password
 * reset, and how location readings end up as clat and clong in the credentials preferences or lead
 * to the location settings. Location permission, providers and readings are set on Robolectric's
 * shadow LocationManager before the screen is built, because the tests expect the screen to read
 * them during setup.
 */
package com.pelmeza.kegallmotorsauto_diagnosticclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.handlers.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void loginOpensHomeWithTheUsersName() throws Exception {
        HomeActivity home = AppRun.login();
        // AppRun.user seeds first_name and surname, which the home header is expected to show
        // joined by a space.
        assertEquals("Amina Njeri", ((TextView) home.findViewById(R.id.namea)).getText().toString());
        Context app = RuntimeEnvironment.getApplication();
        // SharedPreferences are kept as <name>.xml under the app's shared_prefs directory, so this
        // checks that the preferences named by R.string.filnem were written.
        assertEquals(true, new File(app.getApplicationInfo().dataDir + "/shared_prefs/" + app.getString(R.string.filnem) + ".xml").exists());
    }

    @Test
    public void emptyUsernameOrPasswordIsMarked() throws Exception {
        Activity login = AppRun.start();
        // Fields are checked one at a time: with both empty the username is flagged, with a
        // username the password is flagged, and no screen may start.
        login.findViewById(R.id.diag).performClick();
        assertNotNull(((EditText) login.findViewById(R.id.username)).getError());

        AppRun.type(login, R.id.username, "someone@example.com");
        login.findViewById(R.id.diag).performClick();
        assertNotNull(((EditText) login.findViewById(R.id.password)).getError());
        assertNull(AppRun.started(login));
    }

    @Test
    public void wrongPasswordShowsToastAndSnackbar() throws Exception {
        // The stored password is "right", so typing "wrong" must fail with both a toast and the
        // snackbar text.
        AppRun.user("wrong@example.com", "0700000001", "right");
        Activity login = AppRun.start();
        AppRun.type(login, R.id.username, "wrong@example.com");
        AppRun.type(login, R.id.password, "wrong");
        login.findViewById(R.id.diag).performClick();
        AppRun.waitFor(() -> AppRun.find(login, "Please check your Username or Password") != null);
        assertNotNull(AppRun.find(login, "Please check your Username or Password"));
        assertEquals("An error occurred", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.started(login));
    }

    @Test
    public void backendThatDoesNotAnswerBringsTheFormBack() throws Exception {
        Activity login = AppRun.start();
        // The URL changes after start so that the launch itself used the working backend; only the
        // login request goes to port 1 on the loopback address.
        ApiConfig.apiUrl = "http://127.0.0.1:1/functions.php";
        AppRun.type(login, R.id.username, "someone@example.com");
        AppRun.type(login, R.id.password, "secret");
        login.findViewById(R.id.diag).performClick();
        View form = login.findViewById(R.id.login_form);
        // This is read before any idling, while the request is still outstanding and the form is
        // hidden.
        assertEquals(View.GONE, form.getVisibility());
        AppRun.waitFor(() -> form.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, form.getVisibility());
        // After the failure the form returns, the progress view hides and the connection toast
        // shows.
        assertEquals(View.GONE, login.findViewById(R.id.login_progress).getVisibility());
        assertEquals("An error Occurred please check your connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreadableLoginReplyKeepsTheLoginScreen() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress; every
        // path answers 200 with plain text.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "Service temporarily unavailable".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            Activity login = AppRun.start();
            ApiConfig.apiUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/functions.php";
            AppRun.type(login, R.id.username, "someone@example.com");
            AppRun.type(login, R.id.password, "secret");
            login.findViewById(R.id.diag).performClick();
            // An HTTP success with an unreadable body must still end in the error snackbar, with
            // no screen started and the login screen kept.
            AppRun.waitFor(() -> AppRun.find(login, "An error occurred") != null);
            assertNotNull(AppRun.find(login, "An error occurred"));
            assertNull(AppRun.started(login));
            assertFalse(login.isFinishing());
        } finally {
            // stop(0) shuts the server without waiting, even when an assertion failed.
            server.stop(0);
        }
    }

    @Test
    public void smsResetForKnownAndUnknownPhone() throws Exception {
        AppRun.user("reset@example.com", "0711111111", "old");
        Activity login = AppRun.start();
        TextView reset = login.findViewById(R.id.button);
        // Tapping reset with no phone typed asks for one and hides the password field, so the
        // username field then takes the phone number.
        reset.performClick();
        assertEquals("Enter your phone number and press enter", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, login.findViewById(R.id.password).getVisibility());

        AppRun.type(login, R.id.username, "0711111111");
        reset.performClick();
        AppRun.waitFor(() -> AppRun.find(login, "An sms has been sent to your phone") != null);
        assertNotNull(AppRun.find(login, "An sms has been sent to your phone"));
        // The backend's stored password for that phone must no longer be "old", which shows the
        // reset changed it.
        assertEquals(false, "old".equals(AppRun.backend().users.stream()
                .filter(u -> "0711111111".equals(u.get("phone_no"))).findFirst().get().get("password")));

        AppRun.type(login, R.id.username, "0799999999");
        reset.performClick();
        AppRun.waitFor(() -> AppRun.find(login, "Phone No. does not exist") != null);
        assertNotNull(AppRun.find(login, "Phone No. does not exist"));

        // Tapping diag must show the password field again.
        login.findViewById(R.id.diag).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.password).getVisibility());
    }

    @Test
    public void grantedLocationIsStored() {
        // Permission is granted and a last known network reading is set before the screen is
        // built, so it is read during setup; clat and clong hold its latitude and longitude as
        // decimal strings.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(-1.2921);
        fix.setLongitude(36.8219);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        SharedPreferences credentials = login.getSharedPreferences("credentials", 0);
        assertEquals("-1.2921", credentials.getString("clat", null));
        assertEquals("36.8219", credentials.getString("clong", null));
    }

    @Test
    public void lateFixIsStoredAtTheNextRetry() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Only GPS is on and no last known reading exists, so after the grant clong holds 0.0
        // until a reading arrives.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        AppRun.answerPermission(login, true);
        SharedPreferences credentials = login.getSharedPreferences("credentials", 0);
        assertEquals("0.0", credentials.getString("clong", null));

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-1.0333);
        fix.setLongitude(37.0693);
        shadowOf(manager).simulateLocation(fix);
        // 2500 ms of clock lets the screen's next retry run and store the simulated reading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("-1.0333", credentials.getString("clat", null));
        assertEquals("37.0693", credentials.getString("clong", null));

        // After the screen is destroyed, a later reading must not replace
        // locationProvider.location, which must still equal the earlier one.
        screen.pause().stop().destroy();
        Location later = new Location(LocationManager.GPS_PROVIDER);
        later.setElapsedRealtimeNanos(Duration.ofSeconds(61).toNanos());
        shadowOf(manager).simulateLocation(later);
        AppRun.idle();
        assertEquals(fix, login.locationProvider.location);
    }

    @Test
    public void disabledProvidersAskToOpenLocationSettings() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, setup is expected to show the enable-GPS dialog, whose positive
        // button opens the system location settings.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your GPS seems to be disabled, do you want to enable it?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, AppRun.started(login).getAction());
    }

    @Test
    public void refusedLocationShowsToast() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Refusing the permission request made during setup must show the location toast.
        AppRun.answerPermission(login, false);
        assertEquals("We need your location permission si as to register you", ShadowToast.getTextOfLatestToast());
    }
}
