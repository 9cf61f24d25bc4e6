// Stand-in for fused location's LocationSettingsResponse (play-services-location; the fused provider lives in the Play services app): the answer when the settings suffice.
package com.google.android.gms.location;

public class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}
