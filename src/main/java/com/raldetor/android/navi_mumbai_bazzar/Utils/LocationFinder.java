/*
 * getLocation must be called before the getters. It scans each enabled provider's last known fix,
 * keeps the newest by timestamp, and copies its coordinates into the fields the getters return. No
 * new fix is ever requested.
 */
package com.raldetor.android.navi_mumbai_bazzar.Utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

/**
 * Reads the newest last known position of the device's providers. Latitude and longitude stay 0
 * when there is none or the location permission is missing.
 */
public class LocationFinder {
    public static final String TAG = "LocationFinder";

    private final Context mContext;
    private double latitude;
    private double longitude;

    public LocationFinder(Context context) {
        mContext = context;
    }

    public void getLocation() {
        Location best = null;
        try {
            LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            // getProviders(true) lists only enabled providers. A null context or LocationManager
            // throws here and lands in the outer catch.
            for (String provider : lm.getProviders(true)) {
                try {
                    Location location = lm.getLastKnownLocation(provider);
                    // For example, a fix stamped 1000 loses to one stamped 5000, whatever their
                    // accuracy.
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                } catch (SecurityException | IllegalArgumentException e) {
                    Log.d(TAG, "getLocation: " + provider + " " + e.getMessage());
                }
            }
        } catch (RuntimeException e) {
            Log.d(TAG, "getLocation: " + e.getMessage());
        }
        // When no fix is found, the earlier values stay, so a later failed call keeps the last
        // coordinates rather than resetting them to 0.
        if (best != null) {
            latitude = best.getLatitude();
            longitude = best.getLongitude();
        }
        Log.d(TAG, "getLocation: " + latitude + "," + longitude);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
