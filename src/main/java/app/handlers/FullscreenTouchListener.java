/*
 * On any touch, asks the fullscreen activity to schedule a hide, passing a delay argument of 3000.
 */
package app.handlers;

import android.view.MotionEvent;
import android.view.View;

import com.pelmeza.kegallmotorsauto_diagnosticclient.FullscreenActivity;

public class FullscreenTouchListener implements View.OnTouchListener {
    public final FullscreenActivity activity;

    public FullscreenTouchListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        FullscreenActivity.scheduleHide(activity, 3000);
        // Returning false leaves the touch unconsumed, so the view still handles its own clicks
        // and gestures.
        return false;
    }
}
