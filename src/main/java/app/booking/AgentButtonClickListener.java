package app.booking;

import android.view.View;

public class AgentButtonClickListener implements View.OnClickListener {
    public final AgentsResponseListener adapter;

    public AgentButtonClickListener(AgentsResponseListener adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Calls the agent only when the permission check returns true. Otherwise nothing happens
        // here.
        if (adapter.host.checkCallPermission()){
            adapter.host.callAgent();
        }
    }
}
