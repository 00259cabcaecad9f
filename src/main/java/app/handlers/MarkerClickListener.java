package app.handlers;

import androidx.appcompat.app.AlertDialog;

import com.pelmeza.kegallmotorsauto_diagnosticclient.MapsActivity;

/**
 * Creates the pop up dialog when markers of technicians are clicked on the maps
 */
public class MarkerClickListener implements com.google.android.gms.maps.GoogleMap.OnMarkerClickListener {
    public final MapsActivity activity;
    public final float distance;

    public MarkerClickListener(MapsActivity activity, float distance) {
        this.activity = activity;
        this.distance = distance;
    }

    /**
     * Builds a dialog titled with the activity's surname and showing this listener's fixed
     * distance.
     */
    public boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
        // Dialog with the technician's name and distance, offering booking and calling
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        builder.setTitle(activity.surname);
        // Float division with no rounding: 2500 gives "2.5 kilometers" and 500 gives "0.5
        // kilometers".
        String dis = distance/1000 + " kilometers";
        builder.setMessage(dis);
        BookNowListener bookNowListener = new BookNowListener(this);
        builder.setPositiveButton("Book Now", bookNowListener);
        CallListener callListener = new CallListener(this);
        // Both buttons are set on the same builder.
        builder.setNegativeButton("Call", callListener);
        builder.create().show();

        return true;
    }
}
