package app.handlers;

import com.pelmeza.kegallmotorsauto_diagnosticclient.LoginActivity;

public class LoginRunnable implements Runnable {
    public final LoginActivity activity;

    public LoginRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Re-runs the activity's location refresh each time this is posted, while it is not destroyed.
        if (!activity.isDestroyed()) LoginActivity.refreshLocation(activity);
    }
}
