/*
 * Dialog button handler that places a new group fragment, carrying a "type" argument of "group",
 * into the home activity's container, replacing whatever fragment is shown there. The which
 * argument is not read, so every button wired to this listener behaves the same.
 */
package app.handlers;

import android.content.DialogInterface;
import android.os.Bundle;

import app.booking.GroupFragment;

import com.pelmeza.kegallmotorsauto_diagnosticclient.HomeActivity;
import com.pelmeza.kegallmotorsauto_diagnosticclient.R;

public class GroupDialogClickListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;

    public GroupDialogClickListener(HomeActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        GroupFragment fragment = new GroupFragment();

        Bundle b = new Bundle();
        b.putString("type", "group");
        // setArguments must be called before the fragment is attached, which the transaction below
        // does later.
        fragment.setArguments(b);
        // Insert the fragment by replacing any existing fragment
        androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, fragment);
        // commit() schedules the transaction to run asynchronously on the main thread. No
        // back-stack entry is added, so Back does not restore the replaced fragment.
        transaction.commit();
    }
}
