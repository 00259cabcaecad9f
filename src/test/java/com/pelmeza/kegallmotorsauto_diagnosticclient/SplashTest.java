package com.pelmeza.kegallmotorsauto_diagnosticclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void splashOpensLoginWithoutLoggedFile() throws Exception {
        assertEquals(LoginActivity.class, AppRun.start().getClass());
    }

    @Test
    public void splashOpensHomeWhenLogged() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getString(R.string.filnem), 0).edit().putString("logged", "logged").commit();
        assertEquals(HomeActivity.class, AppRun.start().getClass());
    }

    @Test
    public void tapsOnSplashToggleTheBarsWithoutCrashing() {
        FullscreenActivity splash = Robolectric.buildActivity(FullscreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(splash.getSupportActionBar().isShowing());

        splash.contentView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(splash.getSupportActionBar().isShowing());
        assertEquals(View.VISIBLE, splash.controlsView.getVisibility());

        splash.findViewById(R.id.dummy_button).dispatchTouchEvent(
                android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertFalse(splash.getSupportActionBar().isShowing());
    }
}
