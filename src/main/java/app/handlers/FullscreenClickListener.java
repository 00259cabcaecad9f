/*
 * Passes each click to the fullscreen activity's static toggle, together with the activity this
 * listener was built with.
 */
package app.handlers;

import android.view.View;

import com.pelmeza.kegallmotorsauto_diagnosticclient.FullscreenActivity;

public class FullscreenClickListener implements View.OnClickListener {
    public final FullscreenActivity activity;

    public FullscreenClickListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FullscreenActivity.toggle(activity);
    }
}
