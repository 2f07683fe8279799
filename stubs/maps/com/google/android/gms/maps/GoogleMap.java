/*
 * Stand-in for the Google Maps class of the same name, with only the members MapsActivity calls.
 * The real Google Maps draws only through Google Play services, which no machine here has, so
 * this plain version shows the markers as a tappable list of their titles instead of a map.
 */
package com.google.android.gms.maps;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Each added marker becomes a TextView with its title in the fragment's list; tapping it calls
 * the marker-click listener.
 */
public final class GoogleMap {
    private final LinearLayout list;
    private OnMarkerClickListener onMarkerClickListener;

    GoogleMap(LinearLayout list) {
        this.list = list;
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker();
        TextView textView = new TextView(list.getContext());
        textView.setText(options.getTitle());
        textView.setPadding(32, 32, 32, 32);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMarkerClickListener != null) {
                    onMarkerClickListener.onMarkerClick(marker);
                }
            }
        });
        list.addView(textView);
        return marker;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /** The list has no camera: this does nothing. */
    public void moveCamera(CameraUpdate update) {
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
