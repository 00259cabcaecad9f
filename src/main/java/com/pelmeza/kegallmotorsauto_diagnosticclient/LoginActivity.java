/*
 * Sign-in screen that also records the device position. On creation it clears saved credentials
 * and asks for fine location permission if needed. Once permission is granted, it reads the
 * tracker's last fix into preferences as clat and clong, posting LoginRunnable while longitude is
 * still zero or offering GPS settings when no provider exists. login sends username and password
 * through FormRequest, and resetPassword sends the username in a GET query. Both first save the
 * username and show the progress view, then hand results to listener objects that receive this
 * activity.
 */
package com.pelmeza.kegallmotorsauto_diagnosticclient;

import app.network.FormRequest;
import app.network.RequestQueueFactory;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import app.handlers.ApiConfig;
import app.handlers.LocationSettingsListener;
import app.handlers.LocationTracker;
import app.handlers.LoginCancelListener;
import app.handlers.LoginOtpRequestClickListener;
import app.handlers.LoginOtpResponseListener;
import app.handlers.LoginRequestErrorListener;
import app.handlers.LoginResponseHandler;
import app.handlers.LoginRunnable;
import app.handlers.LoginSmsErrorListener;
import app.handlers.LoginSubmitClickListener;
import app.handlers.LoginViewFadeInListener;
import app.handlers.LoginViewFadeOutListener;
import app.handlers.SignUpClickListener2;

import com.google.android.material.button.MaterialButton;

public class LoginActivity extends AppCompatActivity {

    /**
     * Boxed values that stay null until storeLocation runs.
     */
    public Double latitude, longitude;
    /**
     * Created only after the permission is confirmed; it stays null otherwise, which onDestroy
     * checks.
     */
    public LocationTracker locationProvider;
    public String locationPermission;

    public EditText usernameField, passwordField;
    public View formView, progressView;

    public LoginActivity()
    {
        // Same string as Manifest.permission.ACCESS_FINE_LOCATION.
        locationPermission = "android.permission.ACCESS_FINE_LOCATION";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        //Remove already Saved credentials
        SharedPreferences.Editor editor = this.getSharedPreferences("credentials", 0).edit();
        editor.clear();
        editor.commit();

        // Runtime permissions exist from API 23; below that this block is skipped and no tracker
        // is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionState = this.checkSelfPermission(locationPermission);
            // 0 is PERMISSION_GRANTED; request code 1 is the one onRequestPermissionsResult
            // handles.
            if(permissionState != 0) {
                androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{locationPermission}, 1);
            } else {
                this.locationProvider = new LocationTracker(this.getApplicationContext());
                storeLocation();
            }
        }

        final MaterialButton diagButton = (MaterialButton) this.findViewById(R.id.diag);
        final TextView resetPass = (TextView) this.findViewById(R.id.reset);
        TextView login = (TextView) this.findViewById(R.id.button);

        this.usernameField = (EditText) this.findViewById(R.id.username);
        this.passwordField = (EditText) this.findViewById(R.id.password);
        this.progressView = this.findViewById(R.id.login_progress);
        this.formView = this.findViewById(R.id.login_form);

        // Click Listeners
        diagButton.setOnClickListener(new LoginSubmitClickListener(this));
        resetPass.setOnClickListener(new SignUpClickListener2(this));
        login.setOnClickListener(new LoginOtpRequestClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.locationProvider != null) {
            // Stops location updates so the tracker does not keep running after the screen is
            // destroyed.
            this.locationProvider.stopUpdates();
        }
    }

    public static void setLoading(LoginActivity activity, boolean show)
    {
        activity.showProgress(show);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public final void showProgress(final boolean show) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = this.getResources().getInteger(android.R.integer.config_shortAnimTime);
            // A true flag hides the form and shows the progress view. On API 13 and later both
            // views also fade over the short animation time, while older versions only switch
            // visibility.
            this.formView.setVisibility(show ? View.GONE : View.VISIBLE);
            this.formView.animate().setDuration((long) shortAnimTime).alpha(show? 0.0F : 1.0F).setListener(new LoginViewFadeOutListener(this, show));
            this.progressView.setVisibility(show ? View.VISIBLE : View.GONE);
            this.progressView.animate().setDuration((long) shortAnimTime).alpha(show? 1.0F : 0.0F).setListener(new LoginViewFadeInListener(this, show));
        } else {
            this.progressView.setVisibility(show ? View.VISIBLE : View.GONE);
            this.formView.setVisibility(show ? View.GONE : View.VISIBLE);
        }

    }

    public static void login(LoginActivity activiiy)
    {
        int timeoutMs;
        activiiy.showProgress(true);
        activiiy.getSharedPreferences("credentials", 0).edit();
        SharedPreferences.Editor editor = activiiy.getSharedPreferences("credentials", 0).edit();
        // The username is saved before the request is sent, so it is kept whether or not sign-in
        // succeeds.
        editor.putString("username", activiiy.usernameField.getText().toString());
        editor.apply();

        // The encoded fields go to FormRequest apart from the URL instead of being appended to it;
        // Uri.encode turns a password 'a&b' into a%26b so it cannot add a parameter.
        String query = (new StringBuilder())
                .append("login_submit=1&username=")
                .append(Uri.encode(activiiy.usernameField.getText().toString()))
                .append("&password=")
                .append(Uri.encode(activiiy.passwordField.getText().toString()))
                .toString();
        // A new queue is built for each call.
        RequestQueue requestQueue = RequestQueueFactory.newRequestQueue(activiiy);

        String url = ApiConfig.apiUrl;
        Request request = new FormRequest(url, query, new LoginResponseHandler(activiiy), new LoginRequestErrorListener(activiiy, url));
        timeoutMs = 10000;
        byte maxRetries = 1;
        float backoffMultiplier = 1.0F;
        // 10 s timeout and one retry; with multiplier 1 Volley raises the retry's timeout to 20 s.
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, maxRetries, backoffMultiplier));
        requestQueue.add(request);

    }

    public static void resetPassword(LoginActivity activity)
    {
        activity.showProgress(true);
        activity.getSharedPreferences("credentials", 0).edit();
        SharedPreferences.Editor editor = activity.getSharedPreferences("credentials", 0).edit();
        editor.putString("username", activity.usernameField.getText().toString());
        editor.apply();
        // Unlike login, this is a GET with the username in the URL, behind a leading '?'.
        String query = (new StringBuilder())
                .append("?reset_pass=")
                .append(Uri.encode(activity.usernameField.getText().toString()))
                .toString();
        RequestQueue requestQueue = RequestQueueFactory.newRequestQueue(activity);
        String url = ApiConfig.apiUrl + query;
        Request request = new StringRequest(Request.Method.GET, url, new LoginOtpResponseListener(activity), new LoginSmsErrorListener(activity, url));
        byte maxRetries = 1;
        float backoffMultiplier = 1.0F;
        request.setRetryPolicy(new DefaultRetryPolicy(10000, maxRetries, backoffMultiplier));
        requestQueue.add(request);
    }
    public static View getFormView(LoginActivity activity)
    {
        return activity.formView;
    }
    public static void refreshLocation(LoginActivity activity)
    {
        activity.storeLocation();
    }
    public static View getProgressView(LoginActivity activity)
    {
        return activity.progressView;
    }
    public final void storeLocation() {
        // Without a provider, the GPS dialog in the else branch is shown instead.
        if(this.locationProvider.hasProvider) {
            this.getSharedPreferences("credentials", 0).edit();
            LocationTracker tracker = this.locationProvider;
            Location lastLocation = tracker.location;
            // The tracker's stored coordinate is only overwritten when a fix exists; otherwise its
            // previous value is copied.
            if (lastLocation != null) {
                tracker.latitude = lastLocation.getLatitude();
            }
            this.latitude = tracker.latitude;
            tracker = this.locationProvider;
            lastLocation = tracker.location;
            if (lastLocation != null) {
                tracker.longitude = lastLocation.getLongitude();
            }
            this.longitude = tracker.longitude;
            Log.i("DEBUG", String.format("latitude: %s", this.latitude));
            Log.i("DEBUG", String.format("longitude: %s", this.longitude));
            SharedPreferences.Editor editor = this.getSharedPreferences("credentials", 0).edit();
            // Stored as strings, so 1.5 is saved as '1.5'.
            editor.putString("clat", (this.latitude.toString()));
            editor.putString("clong", (this.longitude.toString()));
            editor.apply();
            boolean hasLocation = false;

            // Retry later while no location fix is available
            if(this.longitude == 0.0D) {
                (new Handler()).postDelayed(new LoginRunnable(this), 2500L);
            }

            if(this.longitude != 0.0D) {
                hasLocation = true;
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Not cancelable, so the user must choose; Yes and No go to listener objects holding
            // this activity.
            builder.setMessage("Your GPS seems to be disabled, do you want to enable it?").setCancelable(false).setPositiveButton("Yes", new LocationSettingsListener(this)).setNegativeButton("No", new LoginCancelListener(this));
            AlertDialog dialog = builder.create();
            dialog.show();
        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Rechecks the permission instead of reading grantResults; if it is still denied, a notice
        // is shown and the tracker stays null.
        if (requestCode == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int permissionState = this.checkSelfPermission(this.locationPermission);
                if(permissionState != 0) {
                    Toast.makeText(this, "We need your location permission si as to register you", Toast.LENGTH_LONG).show();
                    return;
                }

                // The tracker uses the application context, so it does not hold a reference to
                // this activity.
                this.locationProvider = new LocationTracker(this.getApplicationContext());
                this.storeLocation();
            }

        }
    }
}
