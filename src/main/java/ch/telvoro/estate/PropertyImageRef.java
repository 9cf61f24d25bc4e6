/*
 * Refers to an image by an imageId string and carries latitude, longitude, address and culture,
 * all fixed at construction and mapped by Gson to same-named JSON keys. A separate mutable extra
 * value can be set afterwards and read back through getExtra.
 */
package ch.telvoro.estate;

import com.google.gson.annotations.SerializedName;

public class PropertyImageRef {
    @SerializedName("imageId")
    private final String imageId;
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

    public PropertyImageRef(String imageId, String latitude, String longitude, String address, String culture) {
        this.imageId = imageId;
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
        // Prints the five constructor values one per line and leaves extra out.
        return "{" + '\n' +
                "imageId : " + imageId + " ," + '\n' +
                "latitude : " + latitude + " ," + '\n' +
                "longitude: " + longitude + " ," + '\n' +
                "address: " + address + " ," + '\n' +
                "culture: " + culture + " }" + '\n';
    }
}
