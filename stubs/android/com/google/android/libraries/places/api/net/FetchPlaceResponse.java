// Stand-in for the Places SDK's FetchPlaceResponse (Places SDK; Google's server, the served 6.x SDK cannot be built here).
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

public final class FetchPlaceResponse {

    private final Place place;

    FetchPlaceResponse(Place place) {
        this.place = place;
    }

    public Place getPlace() {
        return place;
    }
}
