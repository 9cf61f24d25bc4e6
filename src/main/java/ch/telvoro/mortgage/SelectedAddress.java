/*
 * Pairs a long and a short address text with map coordinates and defines value equality over all
 * three.
 */
package ch.telvoro.mortgage;

import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

public class SelectedAddress {

    private String longAddress;
    private String shortAddress;
    private LatLng latLng;

    public SelectedAddress(String longAddress, String shortAddress, LatLng latLng) {
        this.longAddress = longAddress;
        this.shortAddress = shortAddress;
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public void setLongAddress(String longAddress) {
        this.longAddress = longAddress;
    }

    public String getLongAddress() {
        return longAddress;
    }

    public void setShortAddress(String shortAddress) {
        this.shortAddress = shortAddress;
    }

    public String getShortAddress() {
        return shortAddress;
    }

    /**
     * Counts as empty only when both texts are empty and the coordinates are null; both texts must
     * be non-null, since isEmpty is called on them.
     */
    public boolean isEmpty() {
        return getLongAddress().isEmpty() && getShortAddress().isEmpty() && getLatLng() == null;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares texts with contentEquals and coordinates by exact double equality, so latitudes
        // 1.0 and 1.0000001 differ; both texts and the LatLng on each side must be non-null, as
        // they are dereferenced directly.
        if (obj instanceof SelectedAddress) {
            SelectedAddress other = (SelectedAddress) obj;

            if (!getLongAddress().contentEquals(other.getLongAddress()))
                return false;

            if (!getShortAddress().contentEquals(other.getShortAddress()))
                return false;

            return getLatLng().latitude == other.getLatLng().latitude
                    && getLatLng().longitude == other.getLatLng().longitude;
        }

        return false;
    }

    // Hashes the two texts that equals compares, so equal addresses hash alike
    @Override
    public int hashCode() {
        return Objects.hash(longAddress, shortAddress);
    }
}
