/*
 * Shows a form for booking group training and sends it to the server as one GET request.
 * onCreateView inflates the layout, binds the input fields, builds a request queue and attaches
 * listener objects that each receive this fragment; the static methods let those objects reach its
 * fields and actions. A date-time value is built in the birthday field in two steps that share the
 * calendar field: showTimePicker writes the date and opens a time picker, then appendTime adds the
 * time. submitGroup shows the progress view and queues the request, whose response and error
 * listeners also receive the fragment.
 */
package app.booking;

import app.network.RequestQueueFactory;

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

import androidx.fragment.app.Fragment;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.pelmeza.kegallmotorsauto_diagnosticclient.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class GroupFragment extends Fragment {
    /**
     * Assigned in onCreateView and passed to each time picker that showTimePicker opens.
     */
    public TimePickerDialog.OnTimeSetListener timeSetListener;
    public View rootView;
    /**
     * Shared date-time state that showTimePicker and appendTime format into the birthday field;
     * created in onCreateView holding the current moment.
     */
    public Calendar calendar;
    public View progressView;
    public View formView;
    public EditText firstName, surname, email, idNumber, phone, birthday, location;
    public Button submitButton;
    public RequestQueue requestQueue;
    /**
     * Base endpoint copied when the fragment is constructed; submitGroup appends a query string
     * that starts with '?'.
     */
    public String serverUrl = app.handlers.ApiConfig.apiUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_group, container, false);
        calendar = Calendar.getInstance();

        firstName = rootView.findViewById(R.id.fname);
        surname = rootView.findViewById(R.id.sname);
        idNumber = rootView.findViewById(R.id.id);
        phone = rootView.findViewById(R.id.phone);
        birthday = rootView.findViewById(R.id.Birthday);
        location = rootView.findViewById(R.id.loc);
        email = rootView.findViewById(R.id.email);
        submitButton = (Button) rootView.findViewById(R.id.sub);

        progressView = rootView.findViewById(R.id.login_progress);
        formView = rootView.findViewById(R.id.login_form);

        // A new queue is built on each view creation, and submitGroup adds to whichever queue the
        // latest onCreateView stored.
        requestQueue = RequestQueueFactory.newRequestQueue(getActivity());
        // Both listeners get this fragment so they can reach its calendar and fields; the date
        // listener goes to the birthday click listener, while the time listener is kept in
        // timeSetListener for showTimePicker.
        BookingDateSetListener dateSetListener = new BookingDateSetListener(this);
        timeSetListener = new BookingTimeSetListener(this);
        birthday.setOnClickListener(new BookingDateClickListener(this, dateSetListener));
        submitButton.setOnClickListener(new BookingSubmitListener(this));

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

    /**
     * Static hook for listener objects that hold a fragment reference: once a date is chosen, this
     * moves on to the time picker.
     */
    public static void onDateSet(GroupFragment fragment) {
        fragment.showTimePicker();
    }

    public static void setLoading(GroupFragment fragment, boolean show) {
        fragment.showProgress(show);
    }

    public static void onTimeSet(GroupFragment fragment) {
        fragment.appendTime();
    }

    /**
     * First writes the date part, month first, as two-digit month and day and a four-digit year,
     * replacing any earlier text in the field.
     */
    public final void showTimePicker() {
        String myFormat = "MM-dd-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        birthday.setText(sdf.format(calendar.getTime()));
        // Opens at the calendar's current hour and minute in 12-hour display mode (last argument
        // false); the chosen time is delivered to timeSetListener.
        new TimePickerDialog(getActivity(), timeSetListener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();

    }

    /**
     * Appends the calendar's time in 24-hour form with seconds fixed at 00, so date text
     * 'MM-dd-yyyy' plus 14:05 becomes 'MM-dd-yyyy 14:05:00'. Each call appends again, so it relies
     * on showTimePicker having rewritten the date first.
     */
    public final void appendTime() {
        String myFormat = "HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        String previous_text = birthday.getText().toString().trim();
        birthday.setText(previous_text + " " + sdf.format(calendar.getTime()) + ":00");
    }


    public static EditText getFirstName(GroupFragment fragment) {
        return fragment.firstName;
    }

    public static EditText getSurname(GroupFragment fragment) {
        return fragment.surname;
    }

    public static EditText getEmail(GroupFragment fragment) {
        return fragment.email;
    }

    public static EditText getPhone(GroupFragment fragment) {
        return fragment.phone;
    }

    public static EditText getIdNumber(GroupFragment fragment) {
        return fragment.idNumber;
    }

    public static Button getSubmitButton(GroupFragment fragment) {
        return fragment.submitButton;
    }


    public static View getFormView(GroupFragment fragment) {
        return fragment.formView;
    }

    public static View getProgressView(GroupFragment fragment) {
        return fragment.progressView;
    }

    public static EditText getBirthday(GroupFragment fragment) {
        return fragment.birthday;
    }

    public static EditText getLocation(GroupFragment fragment) {
        return fragment.location;
    }

    /**
     * A true flag hides the form and shows the progress view; false does the reverse. On API 13
     * and later, both views also fade over the platform's short animation time, and the fade
     * listeners get the same flag. Older versions only switch visibility.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public final void showProgress(final boolean show) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            formView.setVisibility(show ? View.GONE : View.VISIBLE);
            formView.animate().setDuration((long)shortAnimTime).alpha(show ? 0.0F : 1.0F).setListener(new BookingFormFadeListener(this, show));
            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
            progressView.animate().setDuration((long)shortAnimTime).alpha(show?1.0F:0.0F).setListener(new BookingProgressFadeListener(this, show));
        } else {
            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
            formView.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Builds the query from the form fields in a fixed order, with firstName as groupname, surname
     * as rep_name, idNumber as groupnumber, email as rep_email, phone as rep_number, location as
     * grouplocation and birthday as groupdate. Each value goes through Uri.encode, so a name 'A &
     * B' is sent as A%20%26%20B and cannot split parameters.
     */
    public static void submitGroup(GroupFragment fragment) {
        // Nothing in this method hides the progress view again; that is left to the response and
        // error listeners that receive the fragment.
        fragment.showProgress(true);
        StringBuilder query = (new StringBuilder()).append("?training_group=1&groupname=");
        query.append(Uri.encode(fragment.firstName.getText().toString())).append("&rep_name=");
        query.append(Uri.encode(fragment.surname.getText().toString())).append("&groupnumber=");
        query.append(Uri.encode(fragment.idNumber.getText().toString())).append("&rep_email=");
        query.append(Uri.encode(fragment.email.getText().toString())).append("&rep_number=");
        query.append(Uri.encode(fragment.phone.getText().toString())).append("&grouplocation=");
        query.append(Uri.encode(fragment.location.getText().toString())).append("&groupdate=");
        String ready = query.append(Uri.encode(fragment.birthday.getText().toString())).toString();
        String url = fragment.serverUrl + ready;
        BookingResponseListener responseListener = new BookingResponseListener(fragment);
        // The error listener also gets the full request URL.
        BookingErrorListener errorListener = new BookingErrorListener(fragment, url);
        Request request = new StringRequest(Request.Method.GET, url, responseListener, errorListener);
        int timeoutMs = 10000;
        byte maxRetries = 1;
        float backoffMultiplier = 1.0F;
        // 10 s timeout and one retry; Volley adds timeout times multiplier before the retry, so
        // the second attempt waits up to 20 s.
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, maxRetries, backoffMultiplier));
        fragment.requestQueue.add(request);
    }
}
