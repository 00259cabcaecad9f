/*
 * Fetches the agent list from the server and records the device position. On view creation it
 * checks fine-location permission, starts a LocationTracker, and sends a GET request for the agent
 * list while a spinner replaces the form. storeLocation writes the coordinates to the
 * "credentials" preferences and schedules itself again every 2.5 seconds while the longitude is
 * still 0.0. Two request codes share onRequestPermissionsResult: 2001 for fine location, and 1 for
 * placing a phone call, which ends in callAgent. Static accessors give the helper listener classes
 * access to the fragment's views and to showProgress and storeLocation.
 */
package app.booking;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.pelmeza.kegallmotorsauto_diagnosticclient.R;

import app.handlers.LocationTracker;

public class AgentListFragment extends androidx.fragment.app.Fragment {
    public View rootView;
    /**
     * Created only once fine location is granted on API 23 or higher, so it stays null below API
     * 23 or before the grant; that is why onDestroyView checks it for null.
     */
    public LocationTracker locationTracker;
    /**
     * Checked and requested under request code 2001; onActivityResult and
     * onRequestPermissionsResult both check this same permission again.
     */
    public String permission = "android.permission.ACCESS_FINE_LOCATION";
    public String serverUrl = app.handlers.ApiConfig.apiUrl;
    public Button bookNowButton, viewLocationButton;
    public View progressView;
    public View formView;
    public View actionsView;

    public String agentSurname;
    public String agentEmail;
    public String agentFirstName;
    public String agentCode;
    public String phone;
    /**
     * Both stay null until storeLocation first runs with a provider present.
     */
    public Double longitude,latitude;
    public String agentCity;
    public AgentListFragment() {}

    @Override
    public void onDetach() { super.onDetach(); }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The tracker is made with the view, so its updates end with it.
        if (locationTracker != null) {
            locationTracker.stopUpdates();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_list_agents, container, false);
        // The progress and form views must be found before showProgress(true) below, which uses
        // both.
        progressView = rootView.findViewById(R.id.login_progress);
        formView = rootView.findViewById(R.id.login_form);
        actionsView =rootView.findViewById(R.id.showmyactions);
        // Below API 23 this block is skipped, so no tracker is made and no location is stored.
        if(Build.VERSION.SDK_INT>=23){
            // If permission is not granted yet, the request goes out with code 2001 and the
            // tracker is set up in onRequestPermissionsResult instead.
            if (androidx.core.content.ContextCompat.checkSelfPermission(this.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                // Again request permission
                requestPermissions(new String[]{permission},2001);
            }else{
                // Permission is already granted, so tracking starts and the first position is
                // saved at once.
                locationTracker = new LocationTracker(this.getActivity());
                storeLocation();
            }
        }
        bookNowButton = rootView.findViewById(R.id.booknow);
        viewLocationButton = rootView.findViewById(R.id.viewlocation);
        bookNowButton.setOnClickListener(new ContactFragmentClickListener(this));
        viewLocationButton.setOnClickListener(new MapClickListener(this));
        // The spinner is shown before the request is queued; setLoading is the static hook for
        // turning it off.
        showProgress(true);
        com.android.volley.RequestQueue re = app.network.RequestQueueFactory.newRequestQueue(this.getActivity());
        // The agent list is fetched by GET, with the single flag get_agent_list=1 appended to the
        // API base URL.
        String getMAndroidsUrl = this.serverUrl + "?get_agent_list=1";
        // initiate the request and handle the response or any error using the methods below
        com.android.volley.Request request;// prepare the Request
        request = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET, getMAndroidsUrl, new AgentsResponseListener(this), new AgentErrorListener(this,getMAndroidsUrl));
        // One retry is allowed: the first try waits 10000 ms, and with a multiplier of 1.0 the
        // retry waits 10000 + 10000 × 1.0 = 20000 ms.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                10000,
                1,
                1.0f));
        // add to  request queue
        re.add(request);


        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String param1 = getArguments().getString("param1");
            String param2 = getArguments().getString("param2");

        }
    }

    /**
     * Copies the tracker's position into latitude and longitude and saves them as strings under
     * "clat" and "clong" in the "credentials" preferences. While longitude is exactly 0.0 it polls
     * again after 2500 ms. Without a provider it asks the user to turn on GPS instead.
     * locationTracker must be set before this runs, because the first line reads it.
     */
    public final void storeLocation() {
        if (locationTracker.hasProvider == true) {
            SharedPreferences.Editor editLocation = this.getActivity().getSharedPreferences("credentials", Context.MODE_PRIVATE).edit();
            // A fresh fix overwrites the tracker's stored coordinates; with no fix, the tracker's
            // earlier values are kept and used.
            if (locationTracker.location != null) {
                locationTracker.latitude = locationTracker.location.getLatitude();
            }
            latitude=locationTracker.latitude;
            if (locationTracker.location != null) {
                locationTracker.longitude = locationTracker.location.getLongitude();
            }
            longitude = locationTracker.longitude;
            Log.i("DEBUG", String.format("latitude: %s", latitude));
            Log.i("DEBUG", String.format("longitude: %s", longitude));
            // apply writes asynchronously, so the calling thread does not wait on disk.
            SharedPreferences.Editor editLocation2 = this.getActivity().getSharedPreferences("credentials", Context.MODE_PRIVATE).edit();
            editLocation2.putString("clat", latitude.toString());
            editLocation2.putString("clong", longitude.toString());
            editLocation2.apply();

            // Location not fetched yet: try again later
            if(longitude==0.0d) {
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                // isAdded ends the loop once the fragment leaves its activity,
                                // since getActivity would then return null.
                                if (isAdded()) storeLocation();
                            }
                        },
                        2500);
            }
        }else{
            // The dialog cannot be cancelled, so the user must pick Yes or No; both button
            // listeners get this fragment.
            AlertDialog.Builder builder = new AlertDialog.Builder(AgentListFragment.this.getActivity());
            builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new LocationSettingsClickListener(AgentListFragment.this))
                    .setNegativeButton("No", new CancelDialogClickListener(AgentListFragment.this));
            AlertDialog alert = builder.create();
            alert.show();
        }

    }

    /**
     * These static accessors let the listener classes reach the fragment's views and methods
     * through a fragment reference.
     */
    public static View getActionsView(AgentListFragment fragment) {
        return fragment.actionsView;
    }

    public static void setLoading(AgentListFragment fragment, boolean show) {
        fragment.showProgress(show);
    }

    public static View getFormView(AgentListFragment fragment) {
        return fragment.formView;
    }

    public static View getRootView(AgentListFragment fragment) {
        return fragment.rootView;
    }

    public static View getProgressView(AgentListFragment fragment) {
        return fragment.progressView;
    }

    public static void updateLocation(AgentListFragment fragment) {
        fragment.storeLocation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request code 1 repeats the location check used for the 2001 permission result: on
            // grant it starts the tracker and stores the location, otherwise it shows a toast.
            case 1:
                if(Build.VERSION.SDK_INT>=23){
                    if (androidx.core.content.ContextCompat.checkSelfPermission(this.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this.getActivity(), "We need your location permission si as to register you",Toast.LENGTH_LONG).show();
                    }else{
                        locationTracker = new LocationTracker(this.getActivity());
                        storeLocation();
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Code 1 is the CALL_PHONE request made by checkCallPermission; a grant places the
            // call right away.
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this.getActivity(), "Permission granted", Toast.LENGTH_SHORT).show();
                    callAgent();
                } else {
                    Toast.makeText(this.getActivity(), "Permission denied", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Code 2001 ignores grantResults and asks the system again for the location permission
            // state, then starts tracking if it is granted.
            case 2001:
                if(Build.VERSION.SDK_INT>=23){
                    if (androidx.core.content.ContextCompat.checkSelfPermission(this.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this.getActivity(), "We need your location permission si as to register you",Toast.LENGTH_LONG).show();
                    }else{
                        locationTracker = new LocationTracker(this.getActivity());
                        storeLocation();
                    }
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    /**
     * Dials phone directly with ACTION_CALL, which needs CALL_PHONE granted, so
     * checkCallPermission should return true before this is called.
     */
    public void callAgent() {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + phone));
        startActivity(callIntent);
    }


    /**
     * Returns true when the call can be placed now. On false, a CALL_PHONE request with code 1 is
     * pending, and onRequestPermissionsResult calls callAgent if the user grants it.
     */
    public boolean checkCallPermission() {
        if(Build.VERSION.SDK_INT >= 23) {
            if (this.getActivity().checkSelfPermission(android.Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG","Permission is granted");
                return true;
            } else {

                Log.v("TAG","Permission is revoked");
                requestPermissions(new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation
            Log.v("TAG","Permission is granted");
            return true;
        }
    }

    /**
     * Visibility is set at once and the alpha fade runs afterwards; the listeners passed to
     * animate() get this fragment and the same flag. Needs formView and progressView from
     * onCreateView.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public final void showProgress(final boolean show) {
        // Fade the progress spinner in and the form out, or the other way round.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        formView.setVisibility(show ? View.GONE : View.VISIBLE);
        formView.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new ProgressHideListener(this,show));

        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        progressView.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new ProgressShowListener(this,show));
    }
}
