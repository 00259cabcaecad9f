/*
 * Handles the sign-up server reply. It hides the progress view and then branches on the exact
 * reply text. "error255" shows an error snackbar, and "login255" offers a login action for an
 * existing user. Any other reply counts as success, opens home and finishes sign-up.
 */
package app.handlers;

import android.content.Intent;
import android.util.Log;

import com.google.android.material.snackbar.Snackbar;
import com.pelmeza.kegallmotorsauto_diagnosticclient.HomeActivity;
import com.pelmeza.kegallmotorsauto_diagnosticclient.SignUp;

public class SignUpResponseHandler implements com.android.volley.Response.Listener<String> {
    public final SignUp activity;
    public final String email;

    public SignUpResponseHandler(SignUp activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onResponse(String response) {
        SignUp.setProgressVisible(activity, false);
        Log.e("vv",email);
        // contentEquals needs the whole reply to match, so "error255" followed by a newline falls
        // through to the success branch.
        if(response.contentEquals("error255")){
            Snackbar.make(SignUp.getFormView(activity),"Please check your Username or Password",Snackbar.LENGTH_LONG).show();
        }else if(!response.contentEquals("login255")) {
            activity.startActivity(new Intent(activity, HomeActivity.class));
            activity.finish();
        }
        else{
            // The LOGIN action receives this handler and reaches the sign-up activity through it.
            Snackbar.make(SignUp.getFormView(activity),"User Already Exists",Snackbar.LENGTH_LONG).setAction("LOGIN",new ExistingUserLoginClickListener(this)).show();
        }
        Log.e("VOLLEY:",response);
    }
}
