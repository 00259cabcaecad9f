/*
 * Opens the system location settings screen and then asks the login activity to refresh its
 * location.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.pelmeza.kegallmotorsauto_diagnosticclient.LoginActivity;

public class LocationSettingsListener implements DialogInterface.OnClickListener {
    public final LoginActivity activity;

    public LocationSettingsListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        // startActivity returns at once, so this refresh runs before the user has had a chance to
        // change any setting.
        LoginActivity.refreshLocation(activity);
    }
}
