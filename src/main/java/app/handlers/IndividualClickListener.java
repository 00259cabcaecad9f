package app.handlers;

import android.os.Bundle;
import android.view.View;

import app.booking.IndividualFragment;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.pelmeza.kegallmotorsauto_diagnosticclient.HomeActivity;
import com.pelmeza.kegallmotorsauto_diagnosticclient.R;

public class IndividualClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public IndividualClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Hide the background view before placing the new fragment
        View hiddenBackground = HomeActivity.getHiddenView(activity);
        // INVISIBLE rather than GONE, so the background keeps its layout space under the
        // container.
        hiddenBackground.setVisibility(View.INVISIBLE);
        // Create a new Fragment to be placed in the activity layout
        Fragment newFragment = new IndividualFragment();
        // The only argument is type set to individual. The institution and group listeners differ
        // only in the fragment class and this value.
        Bundle args = new Bundle();
        // Add a type parameter to the bundle
        args.putString("type", "individual");
        if (newFragment.isAdded() && newFragment.isStateSaved()) {
            throw new IllegalStateException("Fragment already active and state has been saved");
        }
        newFragment.setArguments(args);

        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.container, newFragment);
        transaction.commit();
    }
}
