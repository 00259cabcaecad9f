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
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import b.j.a.j;

import c.b.a.a.c.b.p;
import c.b.a.a.g.b.c_2;
import c.b.a.a.g.d_2;
import app.handlers.MarkerClickListener;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

public class MapsActivity extends j implements d_2 {

    public String agentLat, agentLong,surname,phone, email;
    public c.b.a.a.g.b_2 googleMap;

    @Override
    public void a(c.b.a.a.g.b_2 gmap) {
        googleMap = gmap;
        Log.e("lat",agentLat);
        Log.e("long",agentLong);
        SharedPreferences sharedPreferences = getSharedPreferences("credentials", MODE_PRIVATE);
        String agentLatitude = sharedPreferences.getString("clat", "0");
        String agentLongitude= sharedPreferences.getString("clong", "0");

        double lat= Double.valueOf(agentLat);
        double Lng= Double.valueOf(agentLong);
        LatLng sydney = new LatLng(lat, Lng);

        //current lat and long
        double clat= Double.valueOf(agentLatitude);
        double clong= Double.valueOf(agentLongitude);
        LatLng currentPosition = new LatLng(clat, clong);

        Location locationA = new Location("");

        locationA.setLatitude(Double.valueOf(agentLat));
        locationA.setLongitude(Double.valueOf(agentLong));

        Location locationB = new Location("");

        locationB.setLatitude(Double.valueOf(agentLatitude));
        locationB.setLongitude(Double.valueOf(agentLongitude));

        float distance = locationA.distanceTo(locationB);
        Log.e("distance", String.valueOf(distance));

        c_2 markerOptions = new c_2();
        markerOptions.a = sydney;
        markerOptions.b = "This is the Agent";
        googleMap.a(markerOptions);

        // build a camera update that centres the map on the agent
        c.b.a.a.g.a_2 cameraUpdate;
        try {
            c.b.a.a.g.a.a_2 factoryDelegate = p.d;
            p.a(factoryDelegate, "CameraUpdateFactory is not initialized");
            c.b.a.a.f.c.a_2 delegateProxy = (c.b.a.a.g.a.j) factoryDelegate;
            Parcel data = delegateProxy.c();
            c.b.a.a.f.c.c_2.a(data, sydney);
            Parcel reply = delegateProxy.a(8, data);
            c.b.a.a.d.b_2 wrapper = c.b.a.a.d.b_2.a_2.a(reply.readStrongBinder());
            reply.recycle();
            cameraUpdate = new c.b.a.a.g.a_2(wrapper);
        } catch (RemoteException e) {
            throw new c.b.a.a.g.b.d_2(e);
        }
        googleMap.a(cameraUpdate);
        googleMap.a(12.0f);

        //put on the marker
        googleMap.a(new MarkerClickListener(this,distance));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        SupportMapFragment mapFragment = (SupportMapFragment) e().a(R.id.map);
        mapFragment.a((d_2) this);
        Intent request = getIntent();

        agentLat = request.getStringExtra("blat");
        agentLong = request.getStringExtra("blong");
        surname = request.getStringExtra("sname");
        phone = request.getStringExtra("phone");
        email = request.getStringExtra("mail");

    }
    public boolean checkCallPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG", "Permission is granted");
                return true;
            } else {

                Log.v("TAG", "Permission is revoked");
                b.f.a.b_2.a(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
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
            case 1: {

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
    @SuppressLint("MissingPermission")
    public void callPhone() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

}
