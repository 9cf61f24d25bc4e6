/*
 * Holds latitude, longitude and culture strings in an immutable object that Gson maps to JSON keys
 * of the same names; values are set only by the constructor.
 */
package ch.telvoro.estate;

import com.google.gson.annotations.SerializedName;

public class Coordinates {
    @SerializedName("latitude")
    private final String latitude;
    @SerializedName("longitude")
    private final String longitude;
    @SerializedName("culture")
    private final String culture;

    public Coordinates(String latitude, String longitude, String culture) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.culture = culture;
    }

    @Override
    public String toString() {
        // Prints one field per line; a null field appears as the text null rather than throwing.
        return "{" + '\n' +
                "latitude: " + latitude + "," + '\n' +
                "longitude: " + longitude + "," + '\n' +
                "culture: " + culture + '\n' +
                '}';
    }
}
