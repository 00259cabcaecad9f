package app.booking;

import android.os.Bundle;
import android.view.View;

import com.pelmeza.kegallmotorsauto_diagnosticclient.R;

/**
 * Hides the action buttons and opens DiagnosisFragment with the selected agent's details.
 */
public class ContactFragmentClickListener implements View.OnClickListener {
    public final AgentListFragment host;

    public ContactFragmentClickListener(AgentListFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        AgentListFragment.getActionsView(host).setVisibility(View.INVISIBLE);

        androidx.fragment.app.Fragment mapFragment = new DiagnosisFragment();
        Bundle bundle = new Bundle();

        //pass the bundle to your fragment
        bundle.putString("sname", host.agentSurname);
        bundle.putString("mail", host.agentEmail);
        // Arguments may not be replaced once the fragment is active and its state saved
        if (mapFragment.isAdded() && mapFragment.isStateSaved()) {
            throw new IllegalStateException("Fragment already active and state has been saved");
        }
        mapFragment.setArguments(bundle);

        //navigate to the new fragment
        androidx.fragment.app.FragmentTransaction transaction = host.getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, mapFragment);
        transaction.commit();
    }
}
