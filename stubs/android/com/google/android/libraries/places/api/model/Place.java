// Stand-in for the Places SDK's Place (Places SDK; Google's server, the served 6.x SDK cannot be built here): the fields PlaceSearchActivity asks for.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {

    public enum Field {
        ID, NAME, LAT_LNG, ADDRESS, ADDRESS_COMPONENTS
    }

    private final String id;
    private final String name;
    private final LatLng latLng;
    private final String address;
    private final AddressComponents addressComponents;

    /** Made by the stand-in's PlacesClient (the real class has a builder); fields not asked for are null. */
    public Place(String id, String name, LatLng latLng, String address, AddressComponents addressComponents) {
        this.id = id;
        this.name = name;
        this.latLng = latLng;
        this.address = address;
        this.addressComponents = addressComponents;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getAddress() {
        return address;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }
}
