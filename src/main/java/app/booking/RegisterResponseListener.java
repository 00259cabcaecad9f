package app.booking;

import android.util.Log;

import androidx.appcompat.app.AlertController;

import com.google.android.material.snackbar.Snackbar;

public class RegisterResponseListener implements c.a.b.r.b_2 {
    public final DiagnosisFragment fragment;

    public RegisterResponseListener(DiagnosisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object response1) {
        String response = (String) response1;
        DiagnosisFragment.toggleProgress(fragment,false);
        // These are case-sensitive substring checks. "error" is tested first, so a response
        // containing both words shows the error.
        if (response.contains("error")){
            Snackbar.a(DiagnosisFragment.getFormView(fragment),"An error occurred",0).f();
        }else if (response.contains("both")){

            b.a.a.n.a_2 builder = new b.a.a.n.a_2(fragment.e());
            // Title, message and positive button are set on the dialog parameters
            AlertController.a_2 params = builder.a;
            params.f = "Success";
            params.h = "Please wait for the Agent to respond Via sms. A basic fee of KSh 500 will be charged at the end of the diagnosis service";
            params.i = "Ok";
            params.k = new HomeDialogClickListener(this);
            builder.a().show();

        }else{
            Log.e("VOLLEY:", "here: " + response);
        }
        Log.e("VOLLEY:", response);

    }
}
