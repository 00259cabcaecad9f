package com.pelmeza.kegallmotorsauto_diagnosticclient;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start: runs it from its launcher and prints the screen that it reaches. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Activity screen = AppRun.start();
        System.out.println("Backend stand-in: " + AppRun.backend().url());
        System.out.println("Screen reached: " + screen.getClass().getSimpleName());
        System.out.println("It shows: " + AppRun.texts(screen.getWindow().getDecorView()));
    }
}
