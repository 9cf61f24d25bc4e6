// Stand-in for fused location's LocationAvailability (play-services-location; the fused provider lives in the Play services app).
package com.google.android.gms.location;

public final class LocationAvailability {

    private final boolean available;

    LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() {
        return available;
    }
}
