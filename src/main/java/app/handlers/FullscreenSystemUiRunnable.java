/*
 * Puts the fullscreen activity's content view into sticky immersive mode, hiding the status and
 * navigation bars and dimming the remaining system UI.
 */
package app.handlers;

import android.annotation.SuppressLint;
import android.view.View;

import com.pelmeza.kegallmotorsauto_diagnosticclient.FullscreenActivity;

public class FullscreenSystemUiRunnable implements Runnable {
    public final FullscreenActivity activity;

    public FullscreenSystemUiRunnable(FullscreenActivity activity) {
        this.activity = activity;
    }

    /**
     * The lint suppression covers flags newer than the lowest API level it checks against.
     * LAYOUT_STABLE and LAYOUT_HIDE_NAVIGATION lay the content out as if the bars were gone, so it
     * does not jump when they come back.
     */
    @SuppressLint("InlinedApi")
    @Override
    public void run() {
        // Delayed removal of status and navigation bar
        FullscreenActivity.getContentView(activity).setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
