/*
 * Confirms a new service request from a snackbar action by opening the agent list screen. It uses
 * the home activity held by the parent click listener and replaces the fragment in the container.
 */
package app.handlers;

import android.os.Bundle;
import android.view.View;

import app.booking.AgentListFragment;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.pelmeza.kegallmotorsauto_diagnosticclient.R;

public class NewServiceFragmentClickListener implements View.OnClickListener {
    public final RequestServiceClickListener parent;

    public NewServiceFragmentClickListener(RequestServiceClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Create a new Fragment to be placed in the activity layout
        Fragment newFragment = new AgentListFragment();
        // The bundle is empty but not null, so the fragment's getArguments returns an empty Bundle
        // rather than null.
        Bundle args = new Bundle();
        if (newFragment.isAdded() && newFragment.isStateSaved()) {
            throw new IllegalStateException("Fragment already active and state has been saved");
        }
        newFragment.setArguments(args);
        FragmentTransaction transaction = parent.activity.getSupportFragmentManager().beginTransaction();

        // replace removes the fragment currently in the container before adding the list.
        transaction.replace(R.id.container, newFragment);
        transaction.commit();
    }
}
