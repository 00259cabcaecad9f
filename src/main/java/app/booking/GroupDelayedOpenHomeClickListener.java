/*
 * On click, schedules the group flow's switch to the home activity 4000 ms (four seconds) later
 * through a Handler.
 */
package app.booking;

import android.os.Handler;
import android.view.View;

public class GroupDelayedOpenHomeClickListener implements View.OnClickListener {
    public final GroupResponseListener owner;
    public GroupDelayedOpenHomeClickListener(GroupResponseListener owner){
        this.owner = owner;
    }
    @Override
    public void onClick(View view) {
        // The runnable keeps this listener so it can reach the owning response listener's fragment
        // when it fires.
        final GroupOpenHomeRunnable runnable = new GroupOpenHomeRunnable(this);
        new Handler().postDelayed(runnable, 4000);
    }
}
