/*
 * Brings back the action bar and the controls view of the fullscreen activity when run.
 */
package app.handlers;

import android.view.View;

import com.pelmeza.kegallmotorsauto_diagnosticclient.FullscreenActivity;

public class FullscreenShowRunnable implements Runnable {
    public final FullscreenActivity activity;

    public FullscreenShowRunnable(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Delayed display of UI elements
        androidx.appcompat.app.ActionBar actionBar = activity.getSupportActionBar();
        // An activity without an action bar returns null here, so in that case only the controls
        // view is made visible.
        if (actionBar != null) {
            actionBar.show();
        }
        FullscreenActivity.getControlsView(activity).setVisibility(View.VISIBLE);
    }
}
