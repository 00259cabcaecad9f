/*
 * Click handler that opens the home activity at once. It reaches the fragment through the owning
 * group response listener and uses it both as the intent's context source and as the launcher.
 */
package app.booking;

import android.content.Intent;
import android.view.View;

import com.pelmeza.kegallmotorsauto_diagnosticclient.HomeActivity;

public class GroupOpenHomeClickListener implements View.OnClickListener {
    public final GroupResponseListener owner;
    public GroupOpenHomeClickListener(GroupResponseListener owner){
        this.owner = owner;
    }
    @Override
    public void onClick(View view) {
        owner.fragment.startActivity(new Intent(owner.fragment.getActivity(), HomeActivity.class));
    }
}
