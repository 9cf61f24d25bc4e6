// Stand-in for fused location's LocationResult (play-services-location; the fused provider lives in the Play services app).
package com.google.android.gms.location;

import android.location.Location;

public final class LocationResult {

    private final Location location;

    LocationResult(Location location) {
        this.location = location;
    }

    public Location getLastLocation() {
        return location;
    }
}
