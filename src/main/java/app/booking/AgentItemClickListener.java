package app.booking;

import android.view.View;

import org.json.JSONObject;

public class AgentItemClickListener implements View.OnClickListener {
    public final AgentsResponseListener adapter;
    public final JSONObject agent;

    public AgentItemClickListener(AgentsResponseListener adapter, JSONObject agent) {
        this.adapter = adapter;
        this.agent = agent;
    }

    /**
     * Writes the row's agent into the host's fields, the same keys that the response listener
     * reads, so that Book now, View location and the call act for this agent.
     */
    public static void selectAgent(AgentListFragment host, JSONObject agent) {
        host.phone = agent.optString("phone_no");
        host.agentEmail = agent.optString("email");
        host.agentFirstName = agent.optString("first_name");
        host.agentSurname = agent.optString("surname");
        host.agentCity = agent.optString("location_lon");
        host.agentCode = agent.optString("location_lat");
    }

    @Override
    public void onClick(View v) {
        selectAgent(adapter.host, agent);
        // Shows the action buttons, which the contact and map listeners hide again.
        AgentListFragment.getActionsView(adapter.host).setVisibility(View.VISIBLE);
    }
}
