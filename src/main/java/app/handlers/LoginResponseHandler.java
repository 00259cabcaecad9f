/*
 * Handles the login server reply. It first ends the loading state. A reply containing "error255"
 * shows an error. Any other reply is parsed as a JSON user profile, stored in two preference
 * files, and followed by the home screen. The "credentials" file holds the profile fields, while
 * the file named by the filnem string resource gets only a "logged" marker. The splash and logout
 * handlers use that second file's existence as the login flag.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.pelmeza.kegallmotorsauto_diagnosticclient.HomeActivity;
import com.pelmeza.kegallmotorsauto_diagnosticclient.LoginActivity;
import com.pelmeza.kegallmotorsauto_diagnosticclient.R;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResponseHandler implements com.android.volley.Response.Listener<String> {

    public final LoginActivity activity;

    public LoginResponseHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        LoginActivity.setLoading(activity, false);
        // contains, not equals: any reply with this text anywhere counts as a failed login, even
        // if the rest of it is valid JSON.
        if(response.contains("error255")){
            Toast.makeText(activity,"An error occurred",Toast.LENGTH_SHORT).show();
            Snackbar.make(LoginActivity.getFormView(activity),"Please check your Username or Password",Snackbar.LENGTH_LONG).show();
        }else{

            try {
                // Each getString throws JSONException when its key is missing, so a reply lacking
                // any one of the six keys skips all saving and all navigation.
                JSONObject jObjectt = new JSONObject(response);

                String username = jObjectt.getString("email");
                String fname = jObjectt.getString("first_name");
                String sname = jObjectt.getString("surname");
                String phone = jObjectt.getString("phone_no");
                String lat = jObjectt.getString("location_lat");
                String longo = jObjectt.getString("location_lon");

                activity.getSharedPreferences("credentials", Context.MODE_PRIVATE).edit();
                SharedPreferences.Editor editor=activity.getSharedPreferences("credentials", Context.MODE_PRIVATE).edit();
                editor.putString("username", username);
                editor.putString("fname", fname);
                editor.putString("sname", sname);
                editor.putString("lat", lat);
                editor.putString("longo", longo);
                editor.putString("phone", phone);
                editor.putString("logged", "true");
                // apply writes in the background, whereas the marker file below uses commit, which
                // writes before returning.
                editor.apply();

                String filnem = activity.getString(R.string.filnem);
                SharedPreferences preferences;
                preferences = activity.getSharedPreferences(filnem, Context.MODE_PRIVATE);

                SharedPreferences.Editor prefsEditor = preferences.edit();

                prefsEditor.putString("logged", "logged");
                // The synchronous commit makes sure the marker file is on disk before the home
                // screen opens, so the splash check on the next launch finds it.
                prefsEditor.commit();

            } catch (JSONException e) {
                e.printStackTrace();
                Snackbar.make(LoginActivity.getFormView(activity),"An error occurred",Snackbar.LENGTH_LONG).show();
                // Returning here keeps the user on the login screen.
                return;
            }



            activity.startActivity(new Intent(activity, HomeActivity.class));
            // finish removes the login screen so Back from home does not lead back to it.
            activity.finish();
        }
        // Logs the raw response on both branches, unless it could not be read as a user.
        Log.e("VOLLEY:",response);
    }
}
