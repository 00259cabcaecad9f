/*
 * Handles the booking server's text reply with plain substring checks. A reply containing "error"
 * shows a snackbar; one containing "both" opens a success dialog whose Ok button goes home;
 * anything else is only logged. While the fragment is attached, the spinner is hidden first on
 * every path, and the raw reply is always logged at the end.
 */
package app.booking;

import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;

public class RegisterResponseListener implements com.android.volley.Response.Listener<String> {
    public final DiagnosisFragment fragment;

    public RegisterResponseListener(DiagnosisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        // A reply that comes after the screen was left is dropped, as its views are gone.
        if (!fragment.isAdded()) return;
        DiagnosisFragment.setLoading(fragment,false);
        // The "error" check runs first, so a reply holding both words counts as an error.
        if (response.contains("error")){
            Snackbar.make(DiagnosisFragment.getFormView(fragment),"An error occurred",Snackbar.LENGTH_LONG).show();
        }else if (response.contains("both")){

            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(fragment.getActivity());
            // Title, message and positive button are set on the dialog parameters
            builder.setTitle("Success");
            builder.setMessage("Please wait for the Agent to respond Via sms. A basic fee of KSh 500 will be charged at the end of the diagnosis service");
            builder.setPositiveButton("Ok", new HomeDialogClickListener(this));
            builder.create().show();

        }else{
            Log.e("VOLLEY:", "here: " + response);
        }
        Log.e("VOLLEY:", response);

    }
}
