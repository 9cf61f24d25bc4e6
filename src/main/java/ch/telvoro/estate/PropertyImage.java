/*
 * Holds a Base64 image string together with latitude, longitude, address and culture strings,
 * mapped by Gson to JSON keys of the same names. All fields are final except imageBase64, which
 * setImageBase64 can replace after construction.
 */
package ch.telvoro.estate;

import com.google.gson.annotations.SerializedName;

public class PropertyImage {
    @SerializedName("imageBase64")
    private String imageBase64;
    @SerializedName("latitude")
    private final String latitude;
    @SerializedName("longitude")
    private final String longitude;
    @SerializedName("address")
    private final String address;
    @SerializedName("culture")
    private final String culture;

    public PropertyImage(String imageBase64, String latitude, String longitude, String address, String culture) {
        this.imageBase64 = imageBase64;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.culture = culture;
    }

    @SuppressWarnings("unused")
    public String getLatitude() {
        return latitude;
    }

    @SuppressWarnings("unused")
    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    @SuppressWarnings("unused")
    public String getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        // substring(0, 10) needs imageBase64 to be non-null and at least 10 characters long; a
        // null value throws NullPointerException and a shorter one throws
        // StringIndexOutOfBoundsException.
        return "{" + '\n' +
                "imageBase64 (First 10 chars): " + imageBase64.substring(0, 10) + " ," + '\n' +
                "latitude : " + latitude + " ," + '\n' +
                "longitude: " + longitude + " ," + '\n' +
                "address: " + address + " ," + '\n' +
                "culture: " + culture + " }" + '\n';
    }
}
