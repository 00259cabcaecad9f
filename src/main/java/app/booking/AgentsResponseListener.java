package app.booking;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.pelmeza.kegallmotorsauto_diagnosticclient.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AgentsResponseListener implements com.android.volley.Response.Listener<String> {
    public final AgentListFragment host;

    public AgentsResponseListener(AgentListFragment host) {
        this.host = host;
    }


    @Override
    public void onResponse(String response1) {
        // The cast is outside both try blocks, so a response that is not a String throws from
        // here.
        String response = (String) response1;
        // A reply that comes after the screen was left is dropped, as its views are gone.
        if (!host.isAdded()) return;
        AgentListFragment.setLoading(host,false);
        // A blank or whitespace-only response shows the snackbar and adds no rows.
        if (response.trim().contentEquals("")){
            Snackbar.make(AgentListFragment.getFormView(host),"No Registered agents aroind here", Snackbar.LENGTH_LONG).show();
        }else {
            try {

                try {
                    JSONArray jsonObject=new JSONArray(response);
                    // The host fields are written for every row to build its text. Each row's
                    // listeners hold that row's agent and write it back when tapped.
                    for (int i=0;i<jsonObject.length();i++){
                        JSONObject group=jsonObject.getJSONObject(i);
                        String name=group.getString("town");
                        host.phone=group.getString("phone_no");
                        host.agentEmail=group.getString("email");
                        host.agentFirstName=group.getString("first_name");
                        host.agentSurname=group.getString("surname");
                        String id=group.getString("business_name");

                        host.agentCity=group.getString("location_lon");
                        host.agentCode=group.getString("location_lat");
                        LayoutInflater inflater = LayoutInflater.from(host.getActivity());
                        LinearLayout vi = (LinearLayout) AgentListFragment.getRootView(host).findViewById(R.id.email_login_form);
                        View v =  inflater.inflate(R.layout.oneorder, null);
                        TextView mainOrderStatus = (TextView) v.findViewById(R.id.vname);
                        TextView pref = (TextView) v.findViewById(R.id.unit);
                        ImageButton imageButton=(ImageButton) v.findViewById(R.id.imageButton);
                        mainOrderStatus.setText(id);
                        pref.setText(host.agentFirstName+" "+ host.agentSurname+" ("+name+")");
                        imageButton.setOnClickListener(new AgentButtonClickListener(this, group));
                        v.setOnClickListener(new AgentItemClickListener(this, group));
                        vi.addView(v);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The rows read before the fault stay; the user is told that the list broke off.
                    Toast.makeText(host.getActivity(), "An error occurred", Toast.LENGTH_SHORT).show();
                }
            }catch (Throwable t){
                Log.e("Error in the jason",t.toString());
            }
        }
        // Logged on every path of a list still shown, including the empty one.
        Log.e("VOLLEY:", response);
    }
}
