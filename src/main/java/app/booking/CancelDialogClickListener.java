/*
 * Dialog button handler that cancels the dialog it came from, whatever button was pressed.
 */
package app.booking;

import android.content.DialogInterface;

public class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public CancelDialogClickListener(AgentListFragment host) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
