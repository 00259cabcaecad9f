/*
 * On click, schedules a switch to the home activity 4000 ms later through a Handler.
 */
package app.booking;

import android.os.Handler;
import android.view.View;

public class DelayedOpenHomeClickListener implements View.OnClickListener {
    public final IndividualResponseListener owner;
    public DelayedOpenHomeClickListener(IndividualResponseListener owner){
        this.owner = owner;
    }
    @Override
    public void onClick(View view) {
        final OpenHomeRunnable runnable = new OpenHomeRunnable(this);
        // A Handler built with no argument binds to the calling thread's Looper, so the runnable
        // runs on the UI thread that handled the click.
        new Handler().postDelayed(runnable, 4000);
    }
}
