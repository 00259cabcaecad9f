/*
 * Builds the individual training request form and sends it to the server as a GET query.
 * onCreateView inflates the layout, looks up the fields, wires the date field to a date picker and
 * wires submit to the validating click listener. The static helpers give those listener classes
 * access to the fragment's views and actions. Picking a date fills the field and opens a time
 * picker whose result is appended. Submitting fades the progress view in while the Volley request
 * runs, and its reply goes to the response or error listener.
 */
package app.booking;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.network.RequestQueueFactory;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.pelmeza.kegallmotorsauto_diagnosticclient.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Fragment with the individual training request form.
 */
public class IndividualFragment extends Fragment {

    /**
     * These fields are assigned in onCreateView and stay null until the view exists, so the static
     * getters and the listeners reading them depend on the view having been created.
     */
    public EditText firstNameField,surnameField,idNumberField,phoneField,birthdayField,locationField,emailField;
    public View progressView, formView;
    public Button submitButton;
    /**
     * Base address that submitIndividualTraining appends the query string to.
     */
    public String serverUrl = app.handlers.ApiConfig.apiUrl;

    public Calendar calendar;
    public View rootView;

    /**
     * Kept as a field rather than a local because applyBirthdayDate opens the time picker later
     * and needs this listener then.
     */
    public TimePickerDialog.OnTimeSetListener timeSetListener;

    public IndividualFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_individual, container, false);
        // A new Calendar set to the current moment each time the view is built, so a recreated
        // view starts from now rather than from an earlier pick.
        calendar = Calendar.getInstance();

        firstNameField = rootView.findViewById(R.id.fname);
        surnameField = rootView.findViewById(R.id.sname);
        idNumberField = rootView.findViewById(R.id.id);
        phoneField = rootView.findViewById(R.id.phone);
        birthdayField = rootView.findViewById(R.id.Birthday);
        locationField = rootView.findViewById(R.id.loc);
        emailField = rootView.findViewById(R.id.email);

        submitButton = rootView.findViewById(R.id.sub);
        progressView = rootView.findViewById(R.id.login_progress);
        formView = rootView.findViewById(R.id.login_form);

        // The date listener goes to the field's click listener built below. The time listener is
        // stored on the fragment for applyBirthdayDate.
        DatePickerDialog.OnDateSetListener bdate = new ScheduleDateListener(this);
        timeSetListener = new ScheduleTimeListener(this);
        birthdayField.setOnClickListener(new ScheduleDateClickListener(this, bdate));

        submitButton.setOnClickListener(new IndividualSubmitClickListener(this));
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Fades the progress view in before the request is built, so the form is hidden while it is in
     * flight. The response and error listeners both turn loading off again.
     */
    public static void submitIndividualTraining(IndividualFragment fragment) {
        fragment.animateLoading(true);

        // Every user value goes through encode, while training_ind=1 is sent literally. The
        // birthday field's text, which carries the picked date and time, is sent under the date
        // key.
        String query = "?training_ind=1&firstname="+encode(getFirstNameField(fragment))+"&surname=" +encode(getSurnameField(fragment))+"&idnumber="+encode(getIdNumberField(fragment))+"&email=" +encode(getEmailField(fragment))+ "&phonenumber=" +encode(getPhoneField(fragment))+"&location="+encode(getLocationField(fragment))+"&date="+encode(getBirthdayField(fragment));
        RequestQueue queue = RequestQueueFactory.newRequestQueue(fragment.getActivity());
        String serverUrl = fragment.serverUrl + query;
        // The full URL is given to the error listener as its detail, so a failure log shows
        // exactly what was requested.
        StringRequest sr = new StringRequest(Request.Method.GET, serverUrl, new IndividualResponseListener(fragment),new IndividualErrorListener(fragment,serverUrl));
        // Timeout is 10 000 ms with one retry. With a backoff multiplier of 1.0, Volley adds the
        // current timeout again before retrying, so the second attempt gets 20 000 ms.
        sr.setRetryPolicy(new DefaultRetryPolicy(10000,
                1,
                1.0f));
        // Adding the request to the queue starts it asynchronously, and this method returns at
        // once.
        queue.add(sr);

    }

    // Form values are URL-encoded so they cannot change the query.
    private static String encode(EditText field) {
        String value = field.getText().toString();
        try {
            // Spaces become + and reserved characters are percent-escaped. For example, "Tom & Jo"
            // becomes "Tom+%26+Jo".
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this fallback to the raw text exists only
            // to satisfy the checked exception.
            return value;
        }
    }

    /**
     * Static forwarders such as this one let the listener classes reach the instance methods with
     * only a fragment reference.
     */
    public static void applyBirthdayDate(IndividualFragment fragment) {
        fragment.applyBirthdayDate();
    }

    /**
     * true hides the form and shows the progress view, and false does the reverse.
     */
    public static void setLoading(IndividualFragment fragment, boolean loading) {
        fragment.animateLoading(loading);
    }

    public static void applyBirthdayTime(IndividualFragment fragment) {
        fragment.applyBirthdayTime();
    }

    public static Button getSubmitButton(IndividualFragment fragment){
        return fragment.submitButton;
    }
    public static View getFormView(IndividualFragment fragment){
        return fragment.formView;
    }
    public static View getProgressView(IndividualFragment fragment){
        return fragment.progressView;
    }
    public static EditText getFirstNameField(IndividualFragment fragment){
        return fragment.firstNameField;
    }
    public static EditText getSurnameField(IndividualFragment fragment){
        return fragment.surnameField;
    }
    public static EditText getIdNumberField(IndividualFragment fragment){
        return fragment.idNumberField;
    }
    public static EditText getPhoneField(IndividualFragment fragment){
        return fragment.phoneField;
    }
    public static EditText getBirthdayField(IndividualFragment fragment){
        return fragment.birthdayField;
    }
    public static EditText getLocationField(IndividualFragment fragment){
        return fragment.locationField;
    }
    public static EditText getEmailField(IndividualFragment fragment){
        return fragment.emailField;
    }

    /**
     * Formats the calendar's date as month-day-year with US locale digits. It then opens a time
     * picker seeded with the calendar's hour and minute; the false argument selects 12-hour
     * display in the dialog.
     */
    public final void applyBirthdayDate() {
        String myFormat = "MM-dd-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        // setText replaces the whole field, so a time appended by an earlier pick is dropped and
        // must be chosen again.
        birthdayField.setText(sdf.format(calendar.getTime()));
        TimePickerDialog test = new TimePickerDialog(getActivity(), timeSetListener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
        // pick time also
        test.show();

    }

    public final void applyBirthdayTime() {
        // HH is the 24-hour clock hour 00–23, so 14:30 is written as 14:30.
        String myFormat = "HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        // Appends to the date already in the field, with seconds fixed at 00. Hour 14 and minute
        // 30 add " 14:30:00". trim() removes trailing spaces so exactly one space separates date
        // and time. If the dialog is dismissed without a choice, this method is not reached and
        // only the date remains.
        birthdayField.setText(birthdayField.getText().toString().trim() +" "+ sdf.format(calendar.getTime())+":00");

    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public final void animateLoading(final boolean hide) {
        int shortAnimTime;
        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // config_shortAnimTime is the platform's short animation duration, in milliseconds.
            shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            formView.setVisibility(hide ? View.GONE : View.VISIBLE);
            // setListener replaces any end listener left from an earlier call on this view's
            // animator, so the visibility applied when the fade ends is always the latest call's.
            formView.animate().setDuration(shortAnimTime).alpha(hide ? 0 : 1).setListener(new IndividualFormHideListener(this, hide));


            progressView.setVisibility(hide ? View.VISIBLE : View.GONE);
            // Progress fades the opposite way to the form: alpha 1 while loading and 0 when done.
            // Its end listener then sets the matching visibility.
            progressView.animate().setDuration(shortAnimTime).alpha(hide ? 1 : 0).setListener(new IndividualProgressShowListener(this, hide));
        } else {
            // The ViewPropertyAnimator APIs are not available, so simply show
            // and hide the relevant UI components.
            progressView.setVisibility(hide ? View.VISIBLE : View.GONE);
            formView.setVisibility(hide ? View.GONE : View.VISIBLE);
        }
    }
}
