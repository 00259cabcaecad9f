// Plain stand-in for Google Play services' map API (not the real library), written for this app.
package com.google.android.gms.maps;

import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the real map, nothing is drawn: each marker appears as a Button showing its title, and
 * moveCamera and the zoom preferences only store values.
 */
public final class GoogleMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private LatLng cameraTarget;
    private float zoom = 2f;
    private float minZoom = 2f;
    private OnMarkerClickListener markerClickListener;
    private ViewGroup container;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        if (container != null) {
            addMarkerView(marker);
        }
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
    }

    public void setMinZoomPreference(float minZoomPreference) {
        minZoom = minZoomPreference;
        if (zoom < minZoom) {
            zoom = minZoom;
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** Called by SupportMapFragment when its view is (re)created or destroyed (null). */
    void attachTo(ViewGroup newContainer) {
        container = newContainer;
        if (container != null) {
            for (Marker marker : markers) {
                addMarkerView(marker);
            }
        }
    }

    private void addMarkerView(final Marker marker) {
        Button view = new Button(container.getContext());
        view.setText(marker.getTitle());
        view.setOnClickListener(v -> {
            if (markerClickListener != null) {
                // The returned boolean is ignored here, while the real map, on false, centers the
                // camera on the marker and opens its info window.
                markerClickListener.onMarkerClick(marker);
            }
        });
        container.addView(view);
    }
}
