/*
 * Full-screen splash screen whose system bars and controls are shown and hidden by delayed tasks
 * on one Handler. The visible flag records the current state: toggle flips it and hide clears it,
 * and each transition first removes the opposite pending task so a late one cannot undo it.
 * scheduleHide restarts the delayed-hide timer. The runnable and listener objects receive the
 * activity and reach its views through the static getters, and SplashRedirectRunnable is posted
 * two seconds after creation.
 */
package com.pelmeza.kegallmotorsauto_diagnosticclient;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.FullscreenClickListener;
import app.handlers.FullscreenHideRunnable;
import app.handlers.FullscreenShowRunnable;
import app.handlers.FullscreenSystemUiRunnable;
import app.handlers.FullscreenTouchListener;
import app.handlers.SplashRedirectRunnable;

public class FullscreenActivity extends AppCompatActivity {
    /**
     * One Handler, created on the constructing thread's looper, that every show and hide task is
     * posted to, so removeCallbacks can cancel any of them.
     */
    public final Handler handler = new Handler();

    public View contentView;

    public final Runnable hideSystemUiRunnable = new FullscreenSystemUiRunnable(this);
    public final Runnable showControlsRunnable = new FullscreenShowRunnable(this);
    public final Runnable delayedHideRunnable = new FullscreenHideRunnable(this);

    public View controlsView;
    public final View.OnTouchListener touchListener;
    public boolean visible;

    public FullscreenActivity()
    {
        touchListener = new FullscreenTouchListener(this);
    }

    public static void hide(FullscreenActivity activity){
        activity.hide();
    }
    public static void scheduleHide(FullscreenActivity activity, int delayMillis)
    {
        // Removing first means repeated calls leave a single pending hide, timed from the latest
        // call.
        activity.handler.removeCallbacks(activity.delayedHideRunnable);
        activity.handler.postDelayed(activity.delayedHideRunnable, delayMillis);
    }



    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        handler.removeCallbacks(delayedHideRunnable);
        // Schedules the first hide 100 ms after setup has finished.
        handler.postDelayed(delayedHideRunnable, 100);
    }

    public final void hide() {
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        visible = false;

        // Cancels a pending show so that an earlier toggle cannot bring the controls back; the
        // system bars are hidden 300 ms later.
        handler.removeCallbacks(showControlsRunnable);
        handler.postDelayed(hideSystemUiRunnable, 300);
    }
    public static void toggle(FullscreenActivity activity)
    {
        if (activity.visible) {
            activity.hide();
        } else {
            // These layout flags place content behind the status and navigation bars, so the
            // layout stays put when the bars come and go.
            activity.contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            activity.visible = true;
            activity.handler.removeCallbacks(activity.hideSystemUiRunnable);
            activity.handler.postDelayed(activity.showControlsRunnable, 300);
        }
    }

    public static View getControlsView(FullscreenActivity  activity)
    {
        return  activity.controlsView;
    }

    public static View getContentView(FullscreenActivity activity)
    {
        return activity.contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fullscreen);

        // Starts as visible, so the first toggle hides.
        visible = true;
        contentView = findViewById(R.id.fullscreen_content);
        controlsView = findViewById(R.id.fullscreen_content_controls);
        findViewById(R.id.dummy_button).setOnTouchListener(touchListener);

        // Set up the user interaction to manually show or hide the system UI.
        contentView.setOnClickListener(new FullscreenClickListener(this));

        // Posted on a separate Handler, so the removeCallbacks calls on the shared handler never
        // cancel it.
        new Handler().postDelayed(new SplashRedirectRunnable(this), 2000L);
    }
}
