/*
 * Dialog button handler that puts a new individual fragment, with a "type" argument of
 * "individual", into the home activity's container in place of any current fragment. It ignores
 * which, so every button using this listener behaves identically.
 */
package app.handlers;

import android.content.DialogInterface;
import android.os.Bundle;

import app.booking.IndividualFragment;

import com.pelmeza.kegallmotorsauto_diagnosticclient.HomeActivity;
import com.pelmeza.kegallmotorsauto_diagnosticclient.R;

public class IndividualDialogClickListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;
    public IndividualDialogClickListener(HomeActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        IndividualFragment fragment = new IndividualFragment();

        Bundle b = new Bundle();
        b.putString("type", "individual");
        // The Bundle is attached before the transaction, since arguments cannot be set once the
        // fragment is attached.
        fragment.setArguments(b);
        // Insert the fragment by replacing any existing fragment
        androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, fragment);
        // commit() runs the replacement asynchronously on the main thread. No back-stack entry is
        // made, so Back does not return to the replaced fragment.
        transaction.commit();
    }
}
