// Stand-in for the Places SDK's AddressComponent (Places SDK; Google's server, the served 6.x SDK cannot be built here).
package com.google.android.libraries.places.api.model;

import java.util.List;

public final class AddressComponent {

    private final String name;
    private final List<String> types;

    /** Made by the stand-in's PlacesClient (the real class has a builder). */
    public AddressComponent(String name, List<String> types) {
        this.name = name;
        this.types = types;
    }

    public String getName() {
        return name;
    }

    public List<String> getTypes() {
        return types;
    }
}
