/*
 * Dialog button handler that opens the system location settings screen through the host fragment.
 * It does nothing to the dialog itself.
 */
package app.booking;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

public class LocationSettingsClickListener implements DialogInterface.OnClickListener {
    public final AgentListFragment host;

    public LocationSettingsClickListener(AgentListFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
