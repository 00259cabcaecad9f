/*
 * Hides the host's action panel, then passes the agent details the host currently holds to the map
 * screen as intent extras.
 */
package app.booking;

import android.content.Intent;
import android.view.View;

import com.pelmeza.kegallmotorsauto_diagnosticclient.MapsActivity;

/**
 * Opens MapsActivity for the agent of the row last tapped.
 */
public class MapClickListener implements View.OnClickListener {
    public final AgentListFragment host;

    public MapClickListener(AgentListFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        AgentListFragment.getActionsView(host).setVisibility(View.INVISIBLE);
        Intent p = new Intent(host.getActivity(), MapsActivity.class);
        // selectAgent stores location_lat in agentCode and location_lon in agentCity, so blat
        // carries latitude and blong longitude.
        p.putExtra("blat", host.agentCode);
        p.putExtra("blong", host.agentCity);
        p.putExtra("sname", host.agentFirstName+" "+host.agentSurname);
        p.putExtra("phone", host.phone);
        p.putExtra("mail", host.agentEmail);
        host.startActivity(p, null);
    }
}
