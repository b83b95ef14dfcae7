// Stand-in for com.google.android.gms.maps.model.Cap (Google Maps SDK, not served here): a polyline end cap.
package com.google.android.gms.maps.model;

public class Cap {
    protected Cap() {
    }
}
