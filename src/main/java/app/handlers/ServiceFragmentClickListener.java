/*
 * Opens the agent list screen on the home activity at once when clicked, without the snackbar
 * confirmation used by the request service handler. It passes an empty argument bundle and, unlike
 * the tab handlers, does not hide the background view.
 */
package app.handlers;

import android.os.Bundle;
import android.view.View;

import app.booking.AgentListFragment;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.pelmeza.kegallmotorsauto_diagnosticclient.HomeActivity;
import com.pelmeza.kegallmotorsauto_diagnosticclient.R;

public class ServiceFragmentClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public ServiceFragmentClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Create a new Fragment to be placed in the activity layout
        Fragment newFragment = new AgentListFragment();
        // Empty but not null, so getArguments returns a Bundle rather than null.
        Bundle args = new Bundle();
        if (newFragment.isAdded() && newFragment.isStateSaved()) {
            throw new IllegalStateException("Fragment already active and state has been saved");
        }
        newFragment.setArguments(args);

        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.container, newFragment);
        // commit runs the swap later on the main thread and throws if the activity has already
        // saved its state.
        transaction.commit();
    }
}
