/*
 * Logs the user out by deleting the preference file named by the filnem resource and then opening
 * the login screen in place of home.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.pelmeza.kegallmotorsauto_diagnosticclient.HomeActivity;
import com.pelmeza.kegallmotorsauto_diagnosticclient.LoginActivity;
import com.pelmeza.kegallmotorsauto_diagnosticclient.R;

import java.io.File;

public class LogoutClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public LogoutClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // delete shared preference file
        String filnem = activity.getString(R.string.filnem);
        // The path is built as dataDir/shared_prefs/<name>.xml, the same path the splash redirect
        // checks. Only this file is removed; the "credentials" preferences are left in place.
        File file = new File(activity.getApplicationContext().getApplicationInfo().dataDir+"/shared_prefs/"+filnem+".xml");
        // When the file is already missing, deletion is skipped and logout still continues to the
        // login screen.
        if(file.exists()){
            file.delete();
        }

        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
