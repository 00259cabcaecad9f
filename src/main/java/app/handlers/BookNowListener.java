package app.handlers;

import android.content.DialogInterface;
import android.os.Bundle;

import app.booking.DiagnosisFragment;

import b.j.a.A;
import b.j.a.h;

import com.pelmeza.kegallmotorsauto_diagnosticclient.R;

public class BookNowListener implements DialogInterface.OnClickListener {
    public final MarkerClickListener parent;

    public BookNowListener(MarkerClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        h newFragment = new DiagnosisFragment();
        Bundle args = new Bundle();
        // The sname and mail keys are the names the fragment must use to read these values back.
        args.putString("sname", parent.activity.surname);
        args.putString("mail", parent.activity.email);
        if (newFragment.g_3 >= 0 && newFragment.G()) {
            throw new IllegalStateException("Fragment already active and state has been saved");
        }
        newFragment.i = args;

        A transaction = parent.activity.e().a();

        transaction.a(R.id.container, newFragment);
        transaction.a();
    }
}
