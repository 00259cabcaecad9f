package app.booking;

import android.util.Log;

public class RegisterErrorListener implements c.a.b.r.a_2 {
    public final DiagnosisFragment fragment;
    public final String message;

    public RegisterErrorListener(DiagnosisFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void a(c.a.b.v error) {
        // Only the stored message is logged. The spinner is hidden so the form returns.
        Log.e("VOLLEY:", "error: " +message);
        DiagnosisFragment.toggleProgress(fragment,false);
    }
}
