package app.handlers;

import androidx.appcompat.app.AlertController;

import com.pelmeza.kegallmotorsauto_diagnosticclient.MapsActivity;

/**
 * Creates the pop up dialog when markers of technicians are clicked on the maps
 */
public class MarkerClickListener implements c.b.a.a.g.b_2.a_2 {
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
    public boolean a(c.b.a.a.g.b.b_2 marker) {
        // Dialog with the technician's name and distance, offering booking and calling
        b.a.a.n.a_2 builder = new b.a.a.n.a_2(activity);
        builder.a.f = activity.surname;
        // Float division with no rounding: 2500 gives "2.5 kilometers" and 500 gives "0.5
        // kilometers".
        String dis = distance/1000 + " kilometers";
        builder.a.h = dis;
        BookNowListener bookNowListener = new BookNowListener(this);
        AlertController.a_2 bookParams = builder.a;
        bookParams.i = "Book Now";
        bookParams.k = bookNowListener;
        CallListener callListener = new CallListener(this);
        // This is the same builder.a object as bookParams, so both buttons are set on one
        // instance.
        AlertController.a_2 callParams = builder.a;
        callParams.l = "Call";
        callParams.n = callListener;
        builder.a().show();

        return true;
    }
}
