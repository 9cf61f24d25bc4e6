// Stand-in for Google Maps' Marker (play-services-maps; the map renderer lives in the Play services app): a
// marker added by GoogleMap.addMarker, on its map until removed or cleared.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {

    private final LatLng position;
    private final List<Marker> map;

    /** Made by GoogleMap.addMarker (the real constructor is internal): map is that map's marker list. */
    public Marker(MarkerOptions options, List<Marker> map) {
        this.position = options.getPosition();
        this.map = map;
    }

    public LatLng getPosition() {
        return position;
    }

    public void remove() {
        map.remove(this);
    }
}
