package app.handlers;

import android.os.Bundle;
import android.view.View;

import app.booking.AgentListFragment;

import b.j.a.A;
import b.j.a.h;

import com.pelmeza.kegallmotorsauto_diagnosticclient.R;

public class NewServiceFragmentClickListener implements View.OnClickListener {
    public final RequestServiceClickListener parent;

    public NewServiceFragmentClickListener(RequestServiceClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Create a new Fragment to be placed in the activity layout
        h newFragment = new AgentListFragment();
        // args stays empty: no keys are put before it is assigned. Reached only through the Yes
        // action of the request-service snackbar.
        Bundle args = new Bundle();
        if (newFragment.g_3 >= 0 && newFragment.G()) {
            throw new IllegalStateException("Fragment already active and state has been saved");
        }
        newFragment.i = args;
        A transaction = parent.activity.e().a();

        transaction.a(R.id.container, newFragment);
        transaction.a();
    }
}
