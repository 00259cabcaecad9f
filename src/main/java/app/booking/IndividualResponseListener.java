/*
 * Handles the server's text reply to an individual training request. It first ignores replies
 * arriving after the fragment has left, then turns loading off and shows a snackbar chosen by the
 * reply. A body containing "both" is success: submit is disabled and OK opens home after a delay.
 * Any other body offers CANCEL, which opens home at once.
 */
package app.booking;

import android.util.Log;

import com.android.volley.Response;
import com.google.android.material.snackbar.Snackbar;

public class IndividualResponseListener implements Response.Listener<String> {
    public final IndividualFragment fragment;

    public IndividualResponseListener(IndividualFragment fragment){
        this.fragment =fragment;
    }

    @Override
    public void onResponse(String response) {
        // A reply that comes after the screen was left is dropped, as its views are gone.
        if (!fragment.isAdded()) return;
        IndividualFragment.setLoading(fragment, false);
        Snackbar snackbar;
        // This is a substring match, so a longer body with "both" inside still counts as success.
        // An empty body does not.
        if (response.contains("both"))
        {
            // Once disabled, submit cannot resend the same form.
            IndividualFragment.getSubmitButton(fragment).setEnabled(false);
            snackbar = Snackbar.make(IndividualFragment.getFormView(fragment), "We have received your Request. Our Support will respond to you Via SMS",Snackbar.LENGTH_LONG)
                    .setAction("OK", new DelayedOpenHomeClickListener(this));
        }
        else
            snackbar = Snackbar.make(IndividualFragment.getFormView(fragment), "An error Occurred please check your connection",Snackbar.LENGTH_LONG)
                    .setAction("CANCEL", new OpenHomeClickListener(this));
        snackbar.show();
        Log.e("VOLLEY:", response);
    }
}
