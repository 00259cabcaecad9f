/*
 * Is built directly with a context rather than started as a service, and asks the platform
 * location manager for positions. The constructor decides which providers to use, registers this
 * object for updates, and seeds the fields from a last known fix. Afterwards only the provider
 * callbacks change state. Only location is replaced by them; latitude and longitude keep the
 * values found at construction. The caller must call stopUpdates to unregister the listener.
 */
package app.handlers;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Reads a location when constructed, and keeps each later fix from the providers in location
 * until stopUpdates is called.
 */
public class LocationTracker extends Service implements LocationListener {
    /**
     * Used only to reach the location system service.
     */
    public Context context;
    /**
     * Read once in the constructor; the empty provider callbacks below never refresh these two
     * flags.
     */
    public boolean gpsEnabled = false;
    public boolean networkEnabled = false;

    public Location location;
    public LocationManager locationManager;
    /**
     * Set only from a last known fix in the constructor, and left at 0.0 when no fix was found.
     */
    public double latitude;
    public double longitude;
    /**
     * True when either provider was enabled at construction, even if no fix could be read.
     */
    public boolean hasProvider = false;

    public LocationTracker(Context context) {
        this.context = context;

        // Any exception is caught and printed below, including the SecurityException thrown when
        // location permission is missing. The flags and the position then keep whatever values
        // were set before the failure.
        try {
            locationManager = (LocationManager) this.context
                    .getSystemService(LOCATION_SERVICE);
            gpsEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkEnabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);


            if (gpsEnabled || networkEnabled) {
                hasProvider = true;

                if (networkEnabled) {
                    // Updates are delivered no more often than every 60000 ms, and only after at
                    // least 10 m of movement.
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            60000,
                            10, this);
                    if (locationManager != null) {
                        location = locationManager
                                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (location != null) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();

                        }
                    }
                }
                // Fall back to GPS when no network location is available
                if (gpsEnabled) {
                    // GPS is registered only when the network provider gave no last known fix. For
                    // example, with the network on and a fix found, GPS is never asked for updates
                    // even if it is enabled. With the network on but no fix, and GPS on, both
                    // providers are registered.
                    if (location == null) {
                        locationManager.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER,
                                60000,
                                10, this);
                        if (locationManager != null) {
                            location = locationManager
                                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (location != null) {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();

                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Stops the updates that the constructor asked for, so the providers and context are let go. */
    public void stopUpdates() {
        // removeUpdates unregisters this listener from every provider it was registered with.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Only location is replaced; the latitude and longitude fields still hold the values from
        // construction.
        this.location = location;
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // Returning null means no client can bind to this as a service.
        return null;
    }

}
