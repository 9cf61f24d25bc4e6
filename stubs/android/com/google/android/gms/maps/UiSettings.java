// Stand-in for Google Maps' UiSettings (play-services-maps; the map renderer lives in the Play services app).
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean gesturesEnabled = true;
    private boolean mapToolbarEnabled = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        gesturesEnabled = enabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    /** The real class has one getter per gesture; all four follow setAllGesturesEnabled here. */
    public boolean isScrollGesturesEnabled() {
        return gesturesEnabled;
    }

    public boolean isMapToolbarEnabled() {
        return mapToolbarEnabled;
    }
}
