/*
 * Carries latitude, longitude, address and culture strings as immutable Gson-mapped fields, plus a
 * mutable extra value that only setExtra changes.
 */
package ch.telvoro.estate;

import com.google.gson.annotations.SerializedName;

public class PropertyLocation {
    @SerializedName("latitude")
    private final String latitude;
    @SerializedName("longitude")
    private final String longitude;
    @SerializedName("address")
    private final String address;
    @SerializedName("culture")
    private final String culture;

    // not annotated with @SerializedName
    private String extra;

    public PropertyLocation(String latitude, String longitude, String address, String culture) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.culture = culture;
    }

    @SuppressWarnings("unused")
    public String getAddress() {
        return address;
    }

    @SuppressWarnings("unused,SameParameterValue")
    public void setExtra(String extra) {
        this.extra = extra;
    }

    @SuppressWarnings("unused")
    public String getLatitude() {
        return latitude;
    }

    @SuppressWarnings("unused")
    public String getLongitude() {
        return longitude;
    }

    @SuppressWarnings("unused")
    public String getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        // Prints the four constructor values one per line and omits extra; the closing brace sits
        // on its own line with no trailing newline.
        return "{" + '\n' +
                "latitude : " + latitude + " ," + '\n' +
                "longitude : " + longitude + " ," + '\n' +
                "address : " + address + " ," + '\n' +
                "culture : " + culture + " " + '\n' +
                "}";
    }
}
