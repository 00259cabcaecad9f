package app.handlers;

import android.os.Bundle;
import android.view.View;

import app.booking.AgentListFragment;

import b.j.a.A;
import b.j.a.h;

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
        h newFragment = new AgentListFragment();
        // Same fragment and empty arguments as NewServiceFragmentClickListener, but opened
        // directly without the confirming snackbar.
        Bundle args = new Bundle();
        if (newFragment.g_3 >= 0 && newFragment.G()) {
            throw new IllegalStateException("Fragment already active and state has been saved");
        }
        newFragment.i = args;

        A transaction = activity.e().a();

        transaction.a(R.id.container, newFragment);
        transaction.a();
    }
}
