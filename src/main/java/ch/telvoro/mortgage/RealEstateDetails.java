/*
 * Mirrors one real-estate record from JSON: Gson fills each field from the key in its
 * SerializedName, and no code in the class assigns a field, so the object offers no way to change
 * it once built. Absent keys leave numbers at zero and strings at null. microRating, appraisalHigh
 * and appraisalLow have no getter and show up only in toString.
 */
package ch.telvoro.mortgage;

import com.google.gson.annotations.SerializedName;

public class RealEstateDetails {

    /**
     * The JSON key zip maps to zipCode; the key strings, not the field names, must match the
     * incoming JSON.
     */
    @SerializedName("zip") private String zipCode;
    @SerializedName("town") private String town;
    @SerializedName("street") private String street;
    @SerializedName("country") private String country;
    @SerializedName("category") private String category;
    /**
     * appraisalRange is text, while appraisal, appraisalLow and appraisalHigh are ints; nothing
     * here parses the range or checks that low <= appraisal <= high.
     */
    @SerializedName("appraisalRange") private String appraisalRange;
    @SerializedName("microRating") private double microRating;
    /**
     * A double, so half rooms such as 3.5 map without loss, unlike the int room bounds in
     * AppConfig.
     */
    @SerializedName("roomNb") private double roomNb;
    @SerializedName("buildYear") private int buildYear;
    @SerializedName("realEstateId") private String realEstateId;
    @SerializedName("surfaceLiving") private int surfaceLiving;
    @SerializedName("landSurface") private int landSurface;
    @SerializedName("catCode") private int catCode;
    @SerializedName("appraisalHigh") private int appraisalHigh;
    @SerializedName("appraisal") private int appraisal;
    @SerializedName("appraisalLow") private int appraisalLow;
    @SerializedName("annualIncome") private int annualIncome;
    @SerializedName("ownFunds") private int ownFunds;

    public int getAnnualIncome() {
        return annualIncome;
    }

    public int getAppraisal() {
        return appraisal;
    }

    public String getAppraisalRange() {
        return appraisalRange;
    }

    public int getBuildYear() {
        return buildYear;
    }

    public int getCatCode() {
        return catCode;
    }

    public String getCategory() {
        return category;
    }

    public String getCountry() {
        return country;
    }

    public int getLandSurface() {
        return landSurface;
    }

    public int getOwnFunds() {
        return ownFunds;
    }

    public String getRealEstateId() {
        return realEstateId;
    }

    public double getRoomNb() {
        return roomNb;
    }

    public String getStreet() {
        return street;
    }

    public int getSurfaceLiving() {
        return surfaceLiving;
    }

    public String getTown() {
        return town;
    }

    public String getZipCode() {
        return zipCode;
    }

    @Override
    public String toString() {
        // Lists all eighteen fields inside braces, including the three that have no getter.
        return "{" +
                "\nzip : " + zipCode +
                " ,\ntown : " + town +
                " ,\nstreet : " + street +
                " ,\ncountry : " + country +
                " ,\ncategory : " + category +
                " ,appraisalRange : " + appraisalRange +
                " ,\nmicroRating : " + microRating +
                " ,\nroomNb : " + roomNb +
                " ,\nbuildYear : " + buildYear +
                " ,\nrealEstateId : " + realEstateId +
                " ,\nsurfaceLiving : " + surfaceLiving +
                " ,\nlandSurface : " + landSurface +
                " ,\ncatCode : " + catCode +
                " ,\nappraisalHigh : " + appraisalHigh +
                " ,\nappraisal : " + appraisal +
                " ,\nappraisalLow : " + appraisalLow +
                " ,\nannualIncome : " + annualIncome +
                " ,\nownFunds : " + ownFunds +
                "\n" + "}";
    }

}
