/*
 * Shows the agent's location on a map and lets the user phone the agent. onCreate reads the
 * agent's coordinates and contact strings from the launching intent and requests the map
 * asynchronously. onMapReady then compares those coordinates with a position stored in the
 * "credentials" preferences. It marks and centres the agent, and gives the distance between the
 * two positions to the marker-click listener. The calling path has three steps:
 * checkCallPermission, onRequestPermissionsResult with request code 1, then callPhone, which dials
 * the phone extra.
 */
package com.pelmeza.kegallmotorsauto_diagnosticclient;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MarkerOptions;
import app.handlers.MarkerClickListener;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

public class MapsActivity extends FragmentActivity implements OnMapReadyCallback {

    /**
     * Filled from intent extras in onCreate; agentLat and agentLong must hold decimal strings
     * before onMapReady parses them.
     */
    public String agentLat, agentLong,surname,phone, email;
    public GoogleMap googleMap;

    @Override
    public void onMapReady(GoogleMap gmap) {
        googleMap = gmap;
        Log.e("lat",agentLat);
        Log.e("long",agentLong);
        // If "clat" or "clong" has never been stored, the default "0" makes the current position
        // (0, 0).
        SharedPreferences sharedPreferences = getSharedPreferences("credentials", MODE_PRIVATE);
        String agentLatitude = sharedPreferences.getString("clat", "0");
        String agentLongitude= sharedPreferences.getString("clong", "0");

        // Double.valueOf throws on a missing (null) or non-numeric extra, so the map callback
        // fails if the intent lacks "blat" or "blong".
        double lat= Double.valueOf(agentLat);
        double Lng= Double.valueOf(agentLong);
        LatLng agentPosition = new LatLng(lat, Lng);

        //current lat and long
        double clat= Double.valueOf(agentLatitude);
        double clong= Double.valueOf(agentLongitude);
        LatLng currentPosition = new LatLng(clat, clong);

        Location locationA = new Location("");

        // The two Location objects exist only so distanceTo can compute the ground distance in
        // metres between the agent and the stored position.
        locationA.setLatitude(Double.valueOf(agentLat));
        locationA.setLongitude(Double.valueOf(agentLong));

        Location locationB = new Location("");

        locationB.setLatitude(Double.valueOf(agentLatitude));
        locationB.setLongitude(Double.valueOf(agentLongitude));

        // For example, the agent at (0, 1) and the stored default (0, 0) give roughly 111,000
        // metres, one degree of longitude at the equator.
        float distance = locationA.distanceTo(locationB);
        Log.e("distance", String.valueOf(distance));

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(agentPosition);
        markerOptions.title("This is the Agent");
        googleMap.addMarker(markerOptions);

        // build a camera update that centres the map on the agent
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(agentPosition);
        googleMap.moveCamera(cameraUpdate);
        // Stops the user from zooming out past level 12, so the view stays at street scale around
        // the agent.
        googleMap.setMinZoomPreference(12.0f);

        //put on the marker
        googleMap.setOnMarkerClickListener(new MarkerClickListener(this,distance));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        Intent request = getIntent();

        agentLat = request.getStringExtra("blat");
        agentLong = request.getStringExtra("blong");
        surname = request.getStringExtra("sname");
        phone = request.getStringExtra("phone");
        email = request.getStringExtra("mail");

    }
    /**
     * Returns true only when CALL_PHONE is already held. On API 23+ without it, the method starts
     * the runtime request with code 1 and returns false, and the outcome arrives later in
     * onRequestPermissionsResult.
     */
    public boolean checkCallPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG", "Permission is granted");
                return true;
            } else {

                Log.v("TAG", "Permission is revoked");
                androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("TAG", "Permission is granted");
            return true;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Code 1 matches the request code passed in checkCallPermission.
            case 1: {

                // grantResults is empty when the permission request was interrupted, so the length
                // check keeps the index in range.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission granted", Toast.LENGTH_SHORT).show();
                    callPhone();
                } else {
                    Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            // other 'case' lines to check for other
            // permissions this app might request
        }
    }
    /**
     * ACTION_CALL places the call directly and needs CALL_PHONE; the lint check is silenced
     * because the permission is checked before this runs.
     */
    @SuppressLint("MissingPermission")
    public void callPhone() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

}
