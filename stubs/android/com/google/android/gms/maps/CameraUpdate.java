// Stand-in for Google Maps' CameraUpdate (play-services-maps; the map renderer lives in the Play services app):
// the camera position a move or animation ends at.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
