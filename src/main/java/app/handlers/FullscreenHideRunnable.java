/*
 * When run, calls the fullscreen activity's static hide on the activity it was built with.
 */
package app.handlers;

import com.pelmeza.kegallmotorsauto_diagnosticclient.FullscreenActivity;

public class FullscreenHideRunnable implements Runnable {
    public final FullscreenActivity activity;

    public FullscreenHideRunnable(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FullscreenActivity.hide(activity);
    }
}
