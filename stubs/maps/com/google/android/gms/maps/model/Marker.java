/*
 * Stand-in for the Google Maps class of the same name, with only the members MapsActivity calls.
 * The real Google Maps draws only through Google Play services, which no machine here has, so
 * this plain version shows the markers as a tappable list of their titles instead of a map.
 */
package com.google.android.gms.maps.model;

public final class Marker {
    private Object tag;

    /** Made by GoogleMap.addMarker only. */
    public Marker() {
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }
}
