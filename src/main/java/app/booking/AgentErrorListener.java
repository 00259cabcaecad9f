package app.booking;

import android.util.Log;

    public class AgentErrorListener implements c.a.b.r.a_2 {
        public final AgentListFragment host;
        public final String message;

        public AgentErrorListener(AgentListFragment host, String message) {
            this.host = host;
            this.message = message;
        }

        @Override
        public void a(c.a.b.v error) {
            Log.e("VOLLEY:", "error: " +message);
            AgentListFragment.toggleProgress(host,false);
        }
    }
