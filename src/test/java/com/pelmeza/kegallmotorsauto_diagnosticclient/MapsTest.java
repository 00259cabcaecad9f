package com.pelmeza.kegallmotorsauto_diagnosticclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import app.booking.AgentListFragment;
import app.booking.DiagnosisFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MapsTest {
    /** Taps the agent's marker and returns the dialog that it opens. */
    private static AlertDialog tapMarker(MapsActivity map) {
        AppRun.find(map, "This is the Agent").performClick();
        AppRun.idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static MapsActivity openMap(String lat, String lng) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapsActivity.class)
                .putExtra("blat", lat).putExtra("blong", lng).putExtra("sname", "Peter Otieno")
                .putExtra("phone", "0712345603").putExtra("mail", "peter.otieno@example.com");
        MapsActivity map = Robolectric.buildActivity(MapsActivity.class, intent).setup().get();
        AppRun.idle();
        return map;
    }

    @Test
    public void mapShowsTheAgentAndBooksFromItsMarker() throws Exception {
        HomeActivity home = AppRun.login();
        AgentListFragment list = AppRun.openAgents(home);
        ((ViewGroup) list.rootView.findViewById(R.id.email_login_form)).getChildAt(0).performClick();
        list.rootView.findViewById(R.id.viewlocation).performClick();
        MapsActivity map = (MapsActivity) AppRun.next(home);
        Map<String, String> agent = AppRun.backend().agents.get(0);

        AlertDialog dialog = tapMarker(map);
        assertNotNull(AppRun.find(dialog.getWindow().getDecorView(), agent.get("first_name") + " " + agent.get("surname")));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        DiagnosisFragment form = (DiagnosisFragment) map.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(agent.get("email"), form.recipientEmail);

        int before = AppRun.backend().bookings.size();
        AppRun.book(form);
        AppRun.waitFor(() -> AppRun.backend().bookings.size() > before && ShadowDialog.getLatestDialog() != dialog);
        assertEquals(agent.get("email"), AppRun.backend().bookings.get(before).get("recepientemail"));
    }

    @Test
    public void distanceIsShownInKilometres() {
        RuntimeEnvironment.getApplication().getSharedPreferences("credentials", 0).edit()
                .putString("clat", "0").putString("clong", "0").commit();
        AlertDialog dialog = tapMarker(openMap("0", "1"));
        String message = ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.matches("111\\.3\\d* kilometers"));
    }

    @Test
    public void callAsksForPermissionThenDials() {
        MapsActivity map = openMap("-1.5177", "37.2634");
        tapMarker(map).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRun.idle();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(map).getLastRequestedPermission().requestedPermissions[0]);
        AppRun.answerPermission(map, false);
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.started(map));

        tapMarker(map).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRun.idle();
        AppRun.answerPermission(map, true);
        Intent call = AppRun.started(map);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0712345603", call.getDataString());
    }
}
