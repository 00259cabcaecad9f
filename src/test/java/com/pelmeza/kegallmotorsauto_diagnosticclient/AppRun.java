package com.pelmeza.kegallmotorsauto_diagnosticclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.booking.AgentListFragment;
import app.booking.DiagnosisFragment;
import app.handlers.ApiConfig;
import backend.FunctionsBackend;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Runs the app as Android would, from its launcher, against the backend stand-in. */
public final class AppRun {
    private static FunctionsBackend backend;

    /** Starts the backend stand-in once and points the app's one setting at it. */
    public static FunctionsBackend backend() {
        if (backend == null) {
            backend = FunctionsBackend.start(0);
        }
        ApiConfig.apiUrl = backend.url();
        return backend;
    }

    /** Launches the activity that the manifest names as launcher and lets the splash run out. */
    public static Activity start() throws Exception {
        backend();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        return next(splash);
    }

    /** The next screen that the activity started, past its permission requests, or null. */
    public static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    /** Answers the screen's pending permission request as a person would in the system's dialog. */
    public static void answerPermission(Activity activity, boolean grant) {
        Intent request = shadowOf(activity).getNextStartedActivity();
        while (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(request.getAction())) {
            request = shadowOf(activity).getNextStartedActivity();
        }
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        idle();
    }

    /** Opens the next screen that the given one started, waiting for it up to 15 s. */
    public static Activity next(Activity from) throws Exception {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = started(from)) != null);
        if (intent[0] == null) {
            return null;
        }
        Class<? extends Activity> type = Class.forName(intent[0].getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent[0]).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the condition holds, as Volley's replies arrive there. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
        }
        idle();
    }

    /** A user that the backend stand-in knows, as a sign-up would have stored it. */
    public static Map<String, String> user(String email, String phone, String password) {
        Map<String, String> user = new HashMap<>();
        user.put("email", email);
        user.put("first_name", "Amina");
        user.put("surname", "Njeri");
        user.put("phone_no", phone);
        user.put("location_lat", "0.00");
        user.put("location_lon", "0.00");
        user.put("password", password);
        backend().users.add(user);
        return user;
    }

    /** Logs a new user in from the app's start, as a person would, and opens the home screen. */
    public static HomeActivity login() throws Exception {
        String email = "user" + System.nanoTime() + "@example.com";
        user(email, "07" + System.nanoTime() % 100000000, "secret");
        Activity login = start();
        type(login, R.id.username, email);
        type(login, R.id.password, "secret");
        login.findViewById(R.id.diag).performClick();
        return (HomeActivity) next(login);
    }

    /** Opens the agent list from the home screen and waits for its rows. */
    public static AgentListFragment openAgents(HomeActivity home) throws Exception {
        home.findViewById(R.id.diag).performClick();
        idle();
        AgentListFragment list = (AgentListFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
        ViewGroup rows = list.rootView.findViewById(R.id.email_login_form);
        waitFor(() -> rows.getChildCount() > 0);
        return list;
    }

    /** Picks a date, then a time, through the pickers that a tap on the field opens. */
    public static void pickDateAndTime(View field) {
        field.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2027, 0, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(14, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Fills the booking form as a person would and sends it. */
    public static void book(DiagnosisFragment form) {
        pickDateAndTime(form.dateField);
        form.vehicleNameField.setText("Toyota Probox");
        form.vehicleNumberField.setText("KDA 123B");
        form.locationField.setText("Thika Road");
        form.requestButton.performClick();
    }

    /** The visible view that shows the text, or null. */
    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The texts that a person sees on the screen, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() == null ? "" : "[" + text.getHint() + "]";
            if (!shown.isEmpty()) {
                out.add(shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }
}
