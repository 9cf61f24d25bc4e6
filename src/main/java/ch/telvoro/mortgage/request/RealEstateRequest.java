/*
 * Holds nine string values, surfaceLiving, landSurface, roomNb, buildYear, catCode, address,
 * country, realEstateId and culture, in an immutable object that Gson maps to JSON keys of the
 * same names. The constructor only assigns its arguments, so the object keeps whatever values it
 * was built with, nulls included.
 */
package ch.telvoro.mortgage.request;

import com.google.gson.annotations.SerializedName;

public class RealEstateRequest {
    @SerializedName("surfaceLiving")
    private final String surfaceLiving;
    @SerializedName("landSurface")
    private final String landSurface;
    @SerializedName("roomNb")
    private final String roomNb;
    @SerializedName("buildYear")
    private final String buildYear;
    @SerializedName("catCode")
    private final String catCode;
    @SerializedName("address")
    private final String address;
    @SerializedName("country")
    private final String country;
    @SerializedName("realEstateId")
    private final String realEstateId;
    @SerializedName("culture")
    private final String culture;

    /**
     * Nine String parameters in field order; since all share one type, a swapped pair such as
     * roomNb and buildYear compiles and shows up only in the serialized output.
     */
    public RealEstateRequest(String surfaceLiving, String landSurface, String roomNb, String buildYear, String catCode, String address, String country, String realEstateId, String culture) {
        this.surfaceLiving = surfaceLiving;
        this.landSurface = landSurface;
        this.roomNb = roomNb;
        this.buildYear = buildYear;
        this.catCode = catCode;
        this.address = address;
        this.country = country;
        this.realEstateId = realEstateId;
        this.culture = culture;
    }

    @Override
    public String toString() {
        // Prints one field per line, and a null field appears as the text null.
        return "{" + '\n' +
                "surfaceLiving : " + surfaceLiving + " ," + '\n' +
                "landSurface : " + landSurface + " ," + '\n' +
                "roomNb : " + roomNb + " ," + '\n' +
                "buildYear : " + buildYear + " ," + '\n' +
                "catCode : " + catCode + " ," + '\n' +
                "address : " + address + " ," + '\n' +
                "country : " + country + " ," + '\n' +
                "realEstateId : " + realEstateId + " ," + '\n' +
                "culture : " + culture + '\n' +
                "}";
    }
}
