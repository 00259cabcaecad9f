/*
 * Opens the institution booking screen on the home activity when a dialog button is pressed. It
 * tags the fragment's arguments with type "institution" and replaces whatever fragment is in the
 * container. Unlike the tab click handler, it leaves the background view's visibility unchanged.
 */
package app.handlers;

import android.content.DialogInterface;
import android.os.Bundle;

import app.booking.InstitutionFragment;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.pelmeza.kegallmotorsauto_diagnosticclient.HomeActivity;
import com.pelmeza.kegallmotorsauto_diagnosticclient.R;

public class InstitutionClickListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;

    public InstitutionClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Create a new Fragment to be placed in the activity layout
        Fragment newFragment = new InstitutionFragment();
        Bundle args = new Bundle();
        // Add a type parameter to the bundle
        args.putString("type", "institution");
        if (newFragment.isAdded() && newFragment.isStateSaved()) {
            throw new IllegalStateException("Fragment already active and state has been saved");
        }
        newFragment.setArguments(args);

        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();

        // replace removes the fragment currently in the container before adding the institution
        // fragment.
        transaction.replace(R.id.container, newFragment);
        // commit is asynchronous and throws if the activity has already saved its state.
        transaction.commit();
    }
}
