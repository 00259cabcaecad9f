package app.booking;

import android.view.View;

public class AgentItemClickListener implements View.OnClickListener {
    public final AgentsResponseListener adapter;

    public AgentItemClickListener(AgentsResponseListener adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Shows the action buttons, which the contact and map listeners hide again.
        AgentListFragment.getActionsView(adapter.host).setVisibility(View.VISIBLE);
    }
}
