// Stand-in for fused location's LocationCallback (play-services-location; the fused provider lives in the Play services app).
package com.google.android.gms.location;

public class LocationCallback {

    public LocationCallback() {
    }

    public void onLocationResult(LocationResult result) {
    }

    public void onLocationAvailability(LocationAvailability availability) {
    }
}
