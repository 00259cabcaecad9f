/*
 * Handles the call button on an agent row. It first writes that row's agent into the host's
 * fields, then places the call only if the host's call-permission check passes.
 */
package app.booking;

import android.view.View;

import org.json.JSONObject;

public class AgentButtonClickListener implements View.OnClickListener {
    public final AgentsResponseListener adapter;
    public final JSONObject agent;

    public AgentButtonClickListener(AgentsResponseListener adapter, JSONObject agent) {
        this.adapter = adapter;
        this.agent = agent;
    }

    @Override
    public void onClick(View v) {
        AgentItemClickListener.selectAgent(adapter.host, agent);
        if (adapter.host.checkCallPermission()){
            adapter.host.callAgent();
        }
    }
}
