/*
 * Gson-mapped reverse-geocoding reply. Each JSON field fills a string, and any field missing from
 * the JSON stays null.
 */
package ch.telvoro.k.b.model;

import com.google.gson.annotations.SerializedName;

public class AddressResponse {

    @SerializedName("street")
    private String street;
    /**
     * The JSON name streetNr maps to streetNumber.
     */
    @SerializedName("streetNr")
    private String streetNumber;
    @SerializedName("zip")
    private String zip;
    @SerializedName("town")
    private String town;
    @SerializedName("country")
    private String country;
    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("formattedAddress")
    private String formattedAddress;

    public String getCountryCode() {
        return countryCode;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getTown() {
        return town;
    }

    public String getZip() {
        return zip;
    }

    /**
     * Builds a multi-line dump of every field, including country and formattedAddress, which have
     * no getters.
     */
    @Override
    public String toString() {
        return "\nstreet = " + street + "\n street No. = " + streetNumber + "\n zip = " + zip + "\n town = " + town + "\n Country = " +
                country + "\n CountryCode = " + countryCode + " \n Formatted Address = " + formattedAddress;
    }


}
