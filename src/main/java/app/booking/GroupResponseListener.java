/*
 * Handles the server's text reply to an institution request. It first drops replies that arrive
 * after the fragment is gone, then stops the progress display and shows a snackbar chosen by the
 * reply text. A reply containing "both" counts as success: it disables submit and offers OK, which
 * opens home after a delay. Any other reply offers CANCEL, which opens home at once.
 */
package app.booking;

import android.util.Log;

import com.android.volley.Response;
import com.google.android.material.snackbar.Snackbar;

public class GroupResponseListener implements Response.Listener<String> {
    public final InstitutionFragment fragment;

    public GroupResponseListener(InstitutionFragment fragment){
        this.fragment =fragment;
    }

    @Override
    public void onResponse(String response) {
        // A reply that comes after the screen was left is dropped, as its views are gone.
        if (!fragment.isAdded()) return;
        InstitutionFragment.toggleProgress(fragment, false);
        Snackbar snackbar;
        // This is a plain substring test, so "both" anywhere in the body counts as success, even
        // inside a longer message. An empty body does not.
        if (response.contains("both")) {
            // Once disabled, the button cannot send the same request again from this form.
            InstitutionFragment.getSubmitButton(fragment).setEnabled(false);
            snackbar = Snackbar.make(InstitutionFragment.getFormView(fragment), "We have received your Request. Our Support will respond to you Via SMS", Snackbar.LENGTH_LONG)
                    .setAction("OK", new GroupDelayedOpenHomeClickListener(this));
        } else
            snackbar = Snackbar.make(InstitutionFragment.getFormView(fragment), "An error Occurred please check your connection", Snackbar.LENGTH_LONG)
                    .setAction("CANCEL", new GroupOpenHomeClickListener(this));
        snackbar.show();
        Log.e("VOLLEY:", response);
    }
}
