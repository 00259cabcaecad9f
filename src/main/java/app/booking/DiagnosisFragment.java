/*
 * Collects a vehicle diagnosis request. The date and time come from picker dialogs, and the
 * vehicle name, number and location come from text fields. sendBookingRequest sends them as a GET
 * request together with the user's stored name, email and phone. onDateSet opens the time picker
 * through showDateTimePicker, and onTimeSet writes the time through updateTimeText; both work from
 * one shared Calendar. While the request runs, showProgress swaps the form for a spinner.
 */
package app.booking;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.pelmeza.kegallmotorsauto_diagnosticclient.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DiagnosisFragment extends androidx.fragment.app.Fragment {
    public String serverUrl = app.handlers.ApiConfig.apiUrl;
    /**
     * "HH" is the 24-hour clock, so 14:30 shows as "14:30".
     */
    public static final String TIME_FORMAT = "HH:mm";
    /**
     * Month comes first: the fifth of March shows as "03-05-" followed by the four-digit year.
     */
    public static final String DATE_FORMAT = "MM-dd-yyyy";
    /**
     * Created in onCreateView, so sendBookingRequest must not run before the view exists.
     */
    public com.android.volley.RequestQueue requestQueue;
    public View rootView;
    public EditText dateField, timeField, vehicleNameField, vehicleNumberField, locationField;
    public Button requestButton;
    /**
     * Shared by the date and time steps; created in onCreateView at the current moment, which is
     * where the time picker starts.
     */
    public Calendar calendar;
    /**
     * Kept as a field because showDateTimePicker passes it to each TimePickerDialog it opens.
     */
    public TimePickerDialog.OnTimeSetListener timeSetListener;
    public View mProgressView;
    public View mLoginFormView;
    /**
     * Read from the "mail" argument in onCreate; it stays null if no arguments were given.
     */
    public String recipientEmail ;
    public DiagnosisFragment() {

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String param1 = getArguments().getString("sname");
            recipientEmail = getArguments().getString("mail");

        }
    }

    /**
     * Builds the GET URL from the form fields and the "credentials" preferences, and missing
     * preferences become empty strings. ":00" is appended to the time as seconds, so 14:30 is sent
     * as "14:30:00".
     */
    public static void sendBookingRequest(DiagnosisFragment fragment) {
        // Showing progress dialog before making http request
        fragment.showProgress(true);

        // We can get our credentials from the cache
        SharedPreferences prefs = fragment.getActivity().getSharedPreferences("credentials", Context.MODE_PRIVATE);
        String email = prefs.getString("username", "");
        String fName = prefs.getString("fname", "");
        String sName = prefs.getString("sname", "");
        // These values and the field texts below each pass through Uri.encode, so the space
        // between date and time is sent as %20 and a character such as & in a field cannot split
        // the query.
        String phone = prefs.getString("phone", "");
        // Creating volley string request
        String getMAndroidsUrl = fragment.serverUrl + "?add_agent_activity=1&preferreddate=" +
                Uri.encode(fragment.dateField.getText().toString() + " " +
                fragment.timeField.getText().toString() + ":00") +
                "&initiatorsurname=" + Uri.encode(sName) + "&initiatorfirstname=" +
                Uri.encode(fName) + "&recepientemail=" + Uri.encode(fragment.recipientEmail) + "&initiatoremail=" + Uri.encode(email) +
                "&clientphone=" + Uri.encode(phone) + "&vehiclename=" + Uri.encode(fragment.vehicleNameField.getText().toString().trim()) +
                "&vehiclenumber=" + Uri.encode(fragment.vehicleNumberField.getText().toString().trim()) +
                "&location=" + Uri.encode(fragment.locationField.getText().toString().trim());
        com.android.volley.Request request;
        // prepare the Request
        request = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET, getMAndroidsUrl, new RegisterResponseListener(fragment), new RegisterErrorListener(fragment, getMAndroidsUrl));
        // One retry is allowed: 10000 ms on the first try, then 10000 + 10000 × 1.0 = 20000 ms on
        // the retry.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                10000,
                1,
                1.0f));
        // add to string request queue
        fragment.requestQueue.add(request);
    }

    /**
     * Static hooks for the listener classes: onDateSet opens the time picker, onTimeSet refreshes
     * the time field, and setLoading toggles the spinner.
     */
    public static void onDateSet(DiagnosisFragment fragment) {
        fragment.showDateTimePicker();
    }

    public static void setLoading(DiagnosisFragment fragment, boolean show) {
        fragment.showProgress(show);
    }

    public static void onTimeSet(DiagnosisFragment fragment) {
        fragment.updateTimeText();
    }

    public static View getFormView(DiagnosisFragment fragment) {
        return fragment.mLoginFormView;
    }

    public static View getProgressView(DiagnosisFragment fragment) {
        return fragment.mProgressView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_diagnosis, container, false);
        // Starts at the current date and time; showDateTimePicker and updateTimeText read from it.
        calendar = Calendar.getInstance();
        dateField = rootView.findViewById(R.id.Birthday);
        timeField = rootView.findViewById(R.id.BTime);
        requestButton = rootView.findViewById(R.id.request);
        vehicleNameField = rootView.findViewById(R.id.vname);
        locationField = rootView.findViewById(R.id.location);
        vehicleNumberField = rootView.findViewById(R.id.vno);
        mProgressView = rootView.findViewById(R.id.login_progress);
        mLoginFormView = rootView.findViewById(R.id.login_form);
        // The queue lives as long as this view, and sendBookingRequest adds requests to it.
        requestQueue = app.network.RequestQueueFactory.newRequestQueue(getActivity());
        // The date listener goes to the date field's click listener, while the time listener is
        // stored for showDateTimePicker.
        DatePickerDialog.OnDateSetListener date = new DateSetListener(this);
        timeSetListener = new TimeSetListener(this);
        timeField.setOnClickListener(new TimeClickListener(this));

        dateField.setOnClickListener(new DiagnosisDateClickListener(this, date));

        requestButton.setOnClickListener(new SubmitClickListener(this));

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Writes the calendar's date into the date field first, then opens a time picker at the
     * calendar's hour and minute. The false argument asks for a 12-hour picker, though the field
     * later shows 24-hour time.
     */
    public final void showDateTimePicker() {
        // Locale.US keeps the digits and separators the same whatever the device locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        dateField.setText(dateFormat.format(calendar.getTime()));

        new TimePickerDialog(getActivity(), timeSetListener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
    }

    /**
     * Formats only the hour and minute; for example, a calendar at 9:05 PM gives "21:05".
     */
    public final void updateTimeText() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(TIME_FORMAT, Locale.US);
        timeField.setText(dateFormat.format(calendar.getTime()));
    }

    /**
     * Shows the progress UI and hides the login form.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public final void showProgress(final boolean show) {
        // Fade the progress spinner in and the form out, or the other way round.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Visibility changes at once; the fade listeners set it again when the alpha animation
        // ends.
        mLoginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
        mLoginFormView.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new DiagnosisFormFadeListener(this,show));

        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        mProgressView.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new DiagnosisProgressFadeListener(this,show));
    }
}
