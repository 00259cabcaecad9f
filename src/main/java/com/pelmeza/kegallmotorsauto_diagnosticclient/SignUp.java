/*
 * Registers a new account through a form. onCreate binds the input fields and the form and
 * progress views, and attaches click listeners defined elsewhere. sendSignUpRequest swaps the form
 * for the progress view and saves the entered details plus placeholder coordinates to the
 * "credentials" preferences. It then posts a URL-encoded form body to the configured API URL
 * through Volley, with the response and error handlers given the activity and URL. The static
 * accessors let those handler classes reach the views and the progress toggle, so onCreate must
 * have run before any of them.
 */
package com.pelmeza.kegallmotorsauto_diagnosticclient;

import app.network.FormRequest;
import app.network.RequestQueueFactory;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import app.handlers.HideViewListener;
import app.handlers.ShowViewListener;
import app.handlers.SignUpClickListener;
import app.handlers.SignUpLoginClickListener;
import app.handlers.SignUpResponseHandler;
import app.handlers.SignUpErrorHandler;

import com.google.android.material.button.MaterialButton;

/**
 * A sign-up screen that registers a new account.
 */
public class SignUp extends AppCompatActivity {

    public EditText firstNameField, surnameField, phoneField, passwordField, confirmPasswordField, emailField;

    /**
     * Copied from ApiConfig.apiUrl when the activity is constructed; it is both the post target
     * and the URL given to the handlers.
     */
    public String usersUrl = app.handlers.ApiConfig.apiUrl;

    /**
     * Reads the fields bound in onCreate, so it must only be called after the activity is created.
     */
    public static void sendSignUpRequest(SignUp up) {
        up.showProgress(true);

        SharedPreferences.Editor credentialEditor = up.getSharedPreferences("credentials", MODE_PRIVATE).edit();
        credentialEditor = up.getSharedPreferences("credentials", MODE_PRIVATE).edit();

        // The preferences are written with apply before the request is sent, so they hold the
        // entered values whether or not the server accepts them.
        credentialEditor.putString("username", up.emailField.getText().toString());
        credentialEditor.putString("fname", up.firstNameField.getText().toString());
        credentialEditor.putString("sname", up.surnameField.getText().toString());
        credentialEditor.putString("phone", up.phoneField.getText().toString());
        //temporal values for latitude and longitude
        credentialEditor.putString("lat", "0.00");
        credentialEditor.putString("longo", "0.00");
        credentialEditor.apply();

        // Uri.encode percent-encodes each value so an '&' or '=' typed by the user cannot split
        // the body; "a&b" becomes "a%26b". The email goes under the key "signup_btn".
        StringBuilder params = new StringBuilder();
        params.append("signup_btn=").append(Uri.encode(up.emailField.getText().toString()));
        params.append("&fname=").append(Uri.encode(up.firstNameField.getText().toString()));
        params.append("&sname=").append(Uri.encode(up.surnameField.getText().toString()));
        params.append("&phone=").append(Uri.encode(up.phoneField.getText().toString()));
        params.append("&password=").append(Uri.encode(up.passwordField.getText().toString()));
        String param = params.toString();

        RequestQueue requestQueue = RequestQueueFactory.newRequestQueue(up);
        String url = up.usersUrl;

        Request jsonObjectRequest =
                new FormRequest(url, param,
                        new SignUpResponseHandler(up, url),
                        new SignUpErrorHandler(up, url));
        // Allows at most two attempts. The first waits 10000 ms; the retry waits 10000 + 10000 ×
        // 1.0 = 20000 ms, because Volley adds the timeout times the multiplier on each retry.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(10000,
                1, 1.0f));
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Static wrappers like this let the handler classes reach instance members.
     */
    public static void setProgressVisible(SignUp up, boolean show) {
        up.showProgress(show);
    }

    public static View getFormView(SignUp up) {
        return up.formView;
    }

    public static View getProgressView(SignUp up) {
        return up.progressView;
    }

    public View formView;
    public View progressView;

    /**
     * Shows the progress UI and hides the sign-up form, or the reverse.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public final void showProgress(final boolean show) {
        // Fade the form and the progress spinner into their new states.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Visibility changes at once and only the alpha fades. Passing true hides the form and
        // shows the spinner; passing false does the reverse.
        formView.setVisibility(show ? View.GONE : View.VISIBLE);
        formView.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new HideViewListener(this, show));

        // The progress view always takes the state opposite to the form.
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        progressView.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new ShowViewListener(this, show));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        // The two buttons are wired to listeners defined elsewhere; both receive this activity so
        // they can reach its fields.
        MaterialButton diagOff = (MaterialButton) findViewById(R.id.diag);
        Button actionButton = (Button) findViewById(R.id.button);

        firstNameField = findViewById(R.id.fname);
        surnameField = findViewById(R.id.sname);
        phoneField = findViewById(R.id.phone);
        passwordField = findViewById(R.id.password);
        confirmPasswordField = findViewById(R.id.rpassword);
        emailField = findViewById(R.id.mail);

        progressView = findViewById(R.id.login_progress);
        formView = findViewById(R.id.login_form);

        diagOff.setOnClickListener(new SignUpClickListener(this));
        actionButton.setOnClickListener(new SignUpLoginClickListener(this));
    }


}
