/*
 * Checks the home screen after a fresh login. Its buttons, the drawer's type dialog, its home item
 * and the floating button must each put the expected fragment in the container. The toolbar toggle
 * must open the drawer, and back must close it before finishing the screen. Both logout paths must
 * lead to the login screen, also on the next launch. shown idles first so that a pending fragment
 * transaction has committed before the container is read.
 */
package com.pelmeza.kegallmotorsauto_diagnosticclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.booking.AgentListFragment;
import app.booking.GroupFragment;
import app.booking.IndividualFragment;
import app.booking.InstitutionFragment;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static Class<?> shown(HomeActivity home) {
        AppRun.idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.container).getClass();
    }

    /**
     * The nav_gallery item opens an AlertDialog whose three buttons are expected to choose
     * Individual (positive), Group (neutral) and Institution (negative).
     */
    private static void chooseType(HomeActivity home, int button) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_gallery, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
    }

    @Test
    public void homeOpensEveryScreen() throws Exception {
        HomeActivity home = AppRun.login();
        home.findViewById(R.id.trai).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.hidemeboss).getVisibility());
        home.findViewById(R.id.individual).performClick();
        assertEquals(IndividualFragment.class, shown(home));
        home.findViewById(R.id.group).performClick();
        assertEquals(GroupFragment.class, shown(home));
        home.findViewById(R.id.institution).performClick();
        assertEquals(InstitutionFragment.class, shown(home));
        home.findViewById(R.id.diag).performClick();
        assertEquals(AgentListFragment.class, shown(home));

        chooseType(home, DialogInterface.BUTTON_POSITIVE);
        assertEquals(IndividualFragment.class, shown(home));
        chooseType(home, DialogInterface.BUTTON_NEUTRAL);
        assertEquals(GroupFragment.class, shown(home));
        chooseType(home, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(InstitutionFragment.class, shown(home));

        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_home, 0);
        assertEquals(AgentListFragment.class, shown(home));

        // From the institution screen, the floating button asks for confirmation; Yes is found by
        // its visible text and must bring back the agent list.
        home.findViewById(R.id.institution).performClick();
        home.findViewById(R.id.fab).performClick();
        AppRun.idle();
        AppRun.find(home, "Yes").performClick();
        assertEquals(AgentListFragment.class, shown(home));
    }

    /** Runs the drawer's slide to its end, as the screen's drawing frames would. */
    private static void settle(DrawerLayout drawer) {
        // No frames are drawn in the test, so 20 steps of 50 ms (1 s of clock), each followed by
        // computeScroll, carry the slide to its end.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
    }

    @Test
    public void toggleOpensDrawerAndBackClosesItThenLeaves() throws Exception {
        HomeActivity home = AppRun.login();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // Every ImageButton in the toolbar is tapped, which is how the drawer toggle is reached
        // without an id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        // The first back closes the open drawer and keeps the screen; only the second back
        // finishes it.
        home.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(home.isFinishing());

        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void logoutMakesTheNextStartLandOnLogin() throws Exception {
        HomeActivity home = AppRun.login();
        home.findViewById(R.id.logout).performClick();
        assertEquals(LoginActivity.class, AppRun.next(home).getClass());
        // A fresh launch must also land on login, not on home.
        assertEquals(LoginActivity.class, AppRun.start().getClass());

        home = AppRun.login();
        // The settings menu item is expected to log out in the same way.
        shadowOf(home).clickMenuItem(R.id.action_settings);
        assertEquals(LoginActivity.class, AppRun.next(home).getClass());
        assertEquals(LoginActivity.class, AppRun.start().getClass());
    }
}
