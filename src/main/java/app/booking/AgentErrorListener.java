package app.booking;

import android.util.Log;

    public class AgentErrorListener implements com.android.volley.Response.ErrorListener {
        public final AgentListFragment host;
        public final String message;

        public AgentErrorListener(AgentListFragment host, String message) {
            this.host = host;
            this.message = message;
        }

        @Override
        public void onErrorResponse(com.android.volley.VolleyError error) {
            Log.e("VOLLEY:", "error: " +message);
            AgentListFragment.setLoading(host,false);
        }
    }
