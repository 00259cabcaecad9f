/*
 * Places a phone call through the map activity when its dialog button is pressed, but only after
 * the activity's permission check returns true; otherwise it does nothing.
 */
package app.handlers;

import android.content.DialogInterface;

public class CallListener implements DialogInterface.OnClickListener {
    public final MarkerClickListener parent;

    public CallListener(MarkerClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(parent.activity.checkCallPermission()) {
            parent.activity.callPhone();
        }
    }
}
