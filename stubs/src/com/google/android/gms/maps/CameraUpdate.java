// Stand-in for com.google.android.gms.maps.CameraUpdate (Google Maps SDK, not served here):
// a camera move, worked out against the map's current camera and size when it is applied.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move {
        CameraPosition apply(CameraPosition current, GoogleMap map);
    }

    private final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }

    CameraPosition apply(CameraPosition current, GoogleMap map) {
        return move.apply(current, map);
    }
}
