/*
 * Task posted by the delayed group click listener. When the Handler fires, it follows
 * listener.owner to the fragment and starts the home activity from there.
 */
package app.booking;

import android.content.Intent;

import com.pelmeza.kegallmotorsauto_diagnosticclient.HomeActivity;

public class GroupOpenHomeRunnable implements Runnable {
    public final GroupDelayedOpenHomeClickListener listener;
    public GroupOpenHomeRunnable(GroupDelayedOpenHomeClickListener listener){
        this.listener = listener;
    }
    @Override
    public void run() {
        listener.owner.fragment.startActivity(new Intent(listener.owner.fragment.getActivity(), HomeActivity.class));
    }
}
