/*
 * Opens a diagnosis screen from a map marker dialog when its button is pressed. It copies the
 * surname and email held on the parent listener's map activity into the arguments under "sname"
 * and "mail", then swaps the new fragment into the container.
 */
package app.handlers;

import android.content.DialogInterface;
import android.os.Bundle;

import app.booking.DiagnosisFragment;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.pelmeza.kegallmotorsauto_diagnosticclient.R;

public class BookNowListener implements DialogInterface.OnClickListener {
    public final MarkerClickListener parent;

    public BookNowListener(MarkerClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Fragment newFragment = new DiagnosisFragment();
        Bundle args = new Bundle();
        args.putString("sname", parent.activity.surname);
        args.putString("mail", parent.activity.email);
        if (newFragment.isAdded() && newFragment.isStateSaved()) {
            throw new IllegalStateException("Fragment already active and state has been saved");
        }
        newFragment.setArguments(args);

        FragmentTransaction transaction = parent.activity.getSupportFragmentManager().beginTransaction();

        // replace removes whatever fragment is currently in the container before adding this one.
        transaction.replace(R.id.container, newFragment);
        // commit runs the swap later on the main thread, and it throws if the activity has already
        // saved its state.
        transaction.commit();
    }
}
