/*
 * Shows a registration form for a training institution and sends it as one GET request.
 * onCreateView inflates the layout, binds the fields, creates the shared calendar and hooks up the
 * birthday field and the submit button. showTimePicker writes the calendar's date into the
 * birthday field and opens a time dialog; appendTime then adds the chosen time, so the two must
 * run in that order for the field to hold both date and time. The static helpers give the
 * package's listener classes access to these views and steps, and sendRegistration turns the
 * fields into the request.
 */
package app.booking;

import android.annotation.TargetApi;
import android.app.TimePickerDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.pelmeza.kegallmotorsauto_diagnosticclient.R;

import app.network.RequestQueueFactory;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Form for registering an institution for training.
 */
public class InstitutionFragment extends androidx.fragment.app.Fragment {

    /**
     * An empty no-argument constructor is needed because the framework re-creates fragments by
     * reflection when restoring them.
     */
    public InstitutionFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * sendRegistration appends a query that starts with '?', so a base that already carried a
     * query would end up with two.
     */
    public String url = app.handlers.ApiConfig.apiUrl;
    /**
     * Set in onCreateView and handed to every time dialog that showTimePicker opens.
     */
    public TimePickerDialog.OnTimeSetListener timeSetListener;
    /**
     * Created in onCreateView at the current moment. Both showTimePicker and appendTime format
     * this one instance, so whatever sets its fields changes what both write.
     */
    public Calendar calendar;
    public EditText birthday, surname, firstName, phone, idNumber, location, email;
    public Button submitButton;
    public View formView;
    public View progressView, rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_institution, container, false);
        calendar = Calendar.getInstance();
        firstName = (EditText) rootView.findViewById(R.id.fname);
        surname = (EditText) rootView.findViewById(R.id.sname);
        idNumber = (EditText) rootView.findViewById(R.id.id);
        phone = (EditText) rootView.findViewById(R.id.phone);
        birthday = (EditText) rootView.findViewById(R.id.Birthday);
        location = (EditText) rootView.findViewById(R.id.loc);
        email = (EditText) rootView.findViewById(R.id.email);
        submitButton = (Button) rootView.findViewById(R.id.sub);
        progressView = rootView.findViewById(R.id.login_progress);
        formView = rootView.findViewById(R.id.login_form);

        // The date listener only goes into the click listener. The time listener is kept in a
        // field because showTimePicker reads it later.
        BirthdayDateSetListener date = new BirthdayDateSetListener(this);
        timeSetListener = new BirthdayTimeSetListener(this);

        birthday.setOnClickListener(new DatePickerClickListener(this, date));
        submitButton.setOnClickListener(new GroupSubmitClickListener(this));
        return rootView;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    // Accessors used by the form's listener classes
    public static void openTimePicker(InstitutionFragment fragment) {
        fragment.showTimePicker();
    }

    public static void toggleProgress(InstitutionFragment fragment, boolean show) {
        fragment.showProgress(show);
    }

    public static void appendSelectedTime(InstitutionFragment fragment) {
        fragment.appendTime();
    }

    public static Button getSubmitButton(InstitutionFragment fragment) {
        return fragment.submitButton;
    }

    public static View getFormView(InstitutionFragment fragment) {
        return fragment.formView;
    }

    public static View getProgressView(InstitutionFragment fragment) {
        return fragment.progressView;
    }

    public static EditText getFirstName(InstitutionFragment fragment) {
        return fragment.firstName;
    }

    public static EditText getSurname(InstitutionFragment fragment) {
        return fragment.surname;
    }

    public static EditText getIdNumber(InstitutionFragment fragment) {
        return fragment.idNumber;
    }

    public static EditText getPhone(InstitutionFragment fragment) {
        return fragment.phone;
    }

    public static EditText getBirthday(InstitutionFragment fragment) {
        return fragment.birthday;
    }

    public static EditText getLocation(InstitutionFragment fragment) {
        return fragment.location;
    }

    public static EditText getEmail(InstitutionFragment fragment) {
        return fragment.email;
    }

    /**
     * Overwrites the birthday text with the calendar's date as MM-dd-yyyy, dropping anything typed
     * before. It then opens a 12-hour time dialog that starts at the calendar's hour and minute.
     */
    public final void showTimePicker(){
        String myFormat = "MM-dd-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        birthday.setText(sdf.format(calendar.getTime()));
        new TimePickerDialog(getActivity(), timeSetListener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
    }
    /**
     * Appends a space, the time in 24-hour "HH" form and a fixed ":00" for seconds. 14:30 becomes
     * "14:30:00".
     */
    public final void appendTime(){
        String myFormat = "HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        // Trimming first leaves exactly one space between the date and the appended time.
        birthday.setText(birthday.getText().toString().trim()+" "+sdf.format(calendar.getTime())+":00");
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public final void showProgress(final boolean show) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Fade the form out and the progress spinner in, or the reverse.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // The two views always get opposite states. With show true, the form goes gone and fades
        // to alpha 0 while the spinner becomes visible at alpha 1; with false, the reverse
        // happens.
        formView.setVisibility(show ? View.GONE : View.VISIBLE);
        formView.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new GroupFormHideListener(this, show));

        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        progressView.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new GroupProgressShowListener(this, show));
    }

    /**
     * Shows the spinner, then sends each field as a URL-encoded GET parameter; Uri.encode escapes
     * '&' and spaces, so a value cannot split the query. Parameters follow the view names loosely:
     * firstName goes out as institutionname, surname as rep_name, phone as institutionnumber,
     * idNumber as rep_number and birthday as institutiondate. The error listener gets the full
     * URL.
     */
    public static void sendRegistration(InstitutionFragment fragment){
        fragment.showProgress(true);
        String result = "?training_ins=1&institutionname=" + Uri.encode(fragment.firstName.getText().toString())
                + "&rep_name=" + Uri.encode(fragment.surname.getText().toString())
                + "&institutionnumber=" + Uri.encode(fragment.phone.getText().toString())
                + "&rep_email=" + Uri.encode(fragment.email.getText().toString())
                + "&rep_number=" + Uri.encode(fragment.idNumber.getText().toString())
                + "&institutionlocation=" + Uri.encode(fragment.location.getText().toString())
                + "&institutiondate=" + Uri.encode(fragment.birthday.getText().toString());
        RequestQueue requestQueue = RequestQueueFactory.newRequestQueue(fragment.getActivity());
        String requestUrl = fragment.url + result;
        Request stringRequest = new StringRequest(Request.Method.GET, requestUrl,
                new GroupResponseListener(fragment), new GroupErrorListener(fragment, requestUrl));
        // Retry policy: 10 s timeout, one retry
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 1, 1.0f));
        // With a backoff multiplier of 1, Volley adds the whole timeout before retrying. The retry
        // therefore waits 20 s, and a dead connection reaches the error listener after about 30 s.
        requestQueue.add(stringRequest);

    }

}
