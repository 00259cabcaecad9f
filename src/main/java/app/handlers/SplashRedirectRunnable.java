/*
 * Ends the splash screen by opening home or login, then finishes the splash. The choice depends on
 * whether the preference file named by the filnem resource exists. Login writes that file and
 * logout deletes it, so its presence marks a logged-in user.
 */
package app.handlers;

import android.content.Intent;

import com.pelmeza.kegallmotorsauto_diagnosticclient.FullscreenActivity;
import com.pelmeza.kegallmotorsauto_diagnosticclient.HomeActivity;
import com.pelmeza.kegallmotorsauto_diagnosticclient.LoginActivity;
import com.pelmeza.kegallmotorsauto_diagnosticclient.R;

import java.io.File;

public class SplashRedirectRunnable implements Runnable {
    public final FullscreenActivity activity;

    public SplashRedirectRunnable(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent;
        // A splash that was left (Back) before its delay ran out opens nothing.
        if (activity.isFinishing() || activity.isDestroyed()) return;

        String filnem = activity.getString(R.string.filnem);

        // Checks the file on disk instead of reading a key, so a file that exists with any content
        // counts as logged in.
        File sharedPreferenceFile = new File(activity.getApplicationContext().getApplicationInfo().dataDir+"/shared_prefs/"+filnem+".xml");
        final boolean exists = sharedPreferenceFile.exists();

        if (exists){
            intent = new Intent(activity, HomeActivity.class);
        } else {
            intent = new Intent(activity, LoginActivity.class);
        }

        activity.startActivity(intent);
        // finish removes the splash so Back from the next screen does not return to it.
        activity.finish();
    }
}
