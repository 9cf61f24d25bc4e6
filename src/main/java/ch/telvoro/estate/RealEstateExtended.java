/*
 * Holds eleven string values, surfaceLiving, landSurface, roomNb, buildYear, catCode, address,
 * country, realEstateId, culture, yearlyRevenues and ownCapital, all fixed at construction and
 * mapped by Gson to JSON keys of the same names. The first nine match RealEstateRequest in the
 * mortgage request package in both name and constructor order, and the two extra values follow
 * them.
 */
package ch.telvoro.estate;

import com.google.gson.annotations.SerializedName;

public class RealEstateExtended {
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
    @SerializedName("yearlyRevenues")
    private final String yearlyRevenues;
    @SerializedName("ownCapital")
    private final String ownCapital;

    /**
     * All eleven parameters are Strings, so the compiler cannot catch swapped arguments; the order
     * is surfaceLiving, landSurface, roomNb, buildYear, catCode, address, country, realEstateId,
     * culture, yearlyRevenues, ownCapital.
     */
    public RealEstateExtended(String surfaceLiving, String landSurface, String roomNb, String buildYear, String catCode, String address, String country, String realEstateId, String culture, String yearlyRevenues, String ownCapital) {
        this.surfaceLiving = surfaceLiving;
        this.landSurface = landSurface;
        this.roomNb = roomNb;
        this.buildYear = buildYear;
        this.catCode = catCode;
        this.address = address;
        this.country = country;
        this.realEstateId = realEstateId;
        this.culture = culture;
        this.yearlyRevenues = yearlyRevenues;
        this.ownCapital = ownCapital;
    }

    @Override
    public String toString() {
        // Each value prints on its own line, and a null value appears as the text null.
        return "{" + '\n' +
                "surfaceLiving : " + surfaceLiving + " ," + '\n' +
                "landSurface : " + landSurface + " ," + '\n' +
                "roomNb : " + roomNb + " ," + '\n' +
                "buildYear : " + buildYear + " ," + '\n' +
                "catCode : " + catCode + " ," + '\n' +
                "address : " + address + " ," + '\n' +
                "country : " + country + " ," + '\n' +
                "realEstateId : " + realEstateId + " ," + '\n' +
                "culture : " + culture + " ," + '\n' +
                "yearlyRevenues : " + yearlyRevenues + " ," + '\n' +
                "ownCapital : " + ownCapital + '\n' +
                "}";
    }
}
