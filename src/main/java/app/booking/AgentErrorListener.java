package app.booking;

import android.util.Log;
import android.widget.Toast;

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
            // A reply that comes after the screen was left is dropped, as its views are gone.
            if (!host.isAdded()) return;
            AgentListFragment.setLoading(host,false);
            Toast.makeText(host.getActivity(), "An error Occurred please check your connection", Toast.LENGTH_LONG).show();
        }
    }
