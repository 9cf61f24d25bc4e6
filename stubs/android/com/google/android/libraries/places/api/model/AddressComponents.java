// Stand-in for the Places SDK's AddressComponents (Places SDK; Google's server, the served 6.x SDK cannot be built here).
package com.google.android.libraries.places.api.model;

import java.util.List;

public final class AddressComponents {

    private final List<AddressComponent> components;

    private AddressComponents(List<AddressComponent> components) {
        this.components = components;
    }

    public static AddressComponents newInstance(List<AddressComponent> addressComponents) {
        return new AddressComponents(addressComponents);
    }

    public List<AddressComponent> asList() {
        return components;
    }
}
