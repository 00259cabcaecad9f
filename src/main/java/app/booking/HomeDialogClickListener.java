/*
 * Positive-button handler of the success dialog. It dismisses the dialog, then starts HomeActivity
 * from the fragment held by the response listener that built the dialog.
 */
package app.booking;

import android.content.DialogInterface;
import android.content.Intent;

import com.pelmeza.kegallmotorsauto_diagnosticclient.HomeActivity;

    public class HomeDialogClickListener implements DialogInterface.OnClickListener {
        public final RegisterResponseListener host;

        public HomeDialogClickListener(RegisterResponseListener host) {
            this.host = host;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            host.fragment.startActivity(new Intent(host.fragment.getActivity(), HomeActivity.class));

        }
    }
