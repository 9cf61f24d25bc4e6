// Stand-in for Google Maps' UiSettings (play-services-maps; the map renderer lives in the Play services app).
package com.google.android.gms.maps;

public final class UiSettings {

    UiSettings() {
    }

    /** No gestures reach this map (it is not drawn), so there is nothing to turn off. */
    public void setAllGesturesEnabled(boolean enabled) {
    }

    /** No toolbar is drawn here. */
    public void setMapToolbarEnabled(boolean enabled) {
    }
}
