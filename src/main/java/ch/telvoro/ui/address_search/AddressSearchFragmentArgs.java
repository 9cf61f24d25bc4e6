/*
 * Reads the address search screen's navigation arguments out of a Bundle into a map and exposes
 * them through typed getters. fromBundle is the only way to build an instance, since the
 * constructor is private. It requires five string keys, fills three flags with false when they are
 * absent, and copies imageId only when it is present. The getters, equals, hashCode and toString
 * all read back the same map, so the one key fromBundle may leave out shows up as null from its
 * getter.
 */
package ch.telvoro.ui.address_search;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AddressSearchFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name and holding String values and Boolean flags; after fromBundle it has
     * every key except possibly imageId.
     */
    private final HashMap values = new HashMap();

    private AddressSearchFragmentArgs() {
    }

    /**
     * Either returns a fully populated instance or throws IllegalArgumentException on the first
     * missing required key, so a caller never gets a partly filled object.
     */
    @SuppressWarnings("unchecked")
    public static AddressSearchFragmentArgs fromBundle(Bundle in) {
        AddressSearchFragmentArgs __result = new AddressSearchFragmentArgs();
        // Set before any read so that the bundle unparcels with the app's class loader.
        in.setClassLoader(AddressSearchFragmentArgs.class.getClassLoader());
        // Required strings are checked in the order imageFilePath, latitude, longitude,
        // shortAddress, and longAddress last, so the first missing one names the exception: a
        // bundle lacking both latitude and longAddress fails on latitude. A key present with a
        // null value passes, and getString then yields null.
        if (in.containsKey("imageFilePath")) {
            String imageFilePath;
            imageFilePath = in.getString("imageFilePath");
            __result.values.put("imageFilePath", imageFilePath);
        } else {
            throw new IllegalArgumentException("Required argument \"imageFilePath\" is missing and does not have an android:defaultValue");
        }
        if (in.containsKey("latitude")) {
            String latitude;
            latitude = in.getString("latitude");
            __result.values.put("latitude", latitude);
        } else {
            throw new IllegalArgumentException("Required argument \"latitude\" is missing and does not have an android:defaultValue");
        }
        if (in.containsKey("longitude")) {
            String longitude;
            longitude = in.getString("longitude");
            __result.values.put("longitude", longitude);
        } else {
            throw new IllegalArgumentException("Required argument \"longitude\" is missing and does not have an android:defaultValue");
        }
        if (in.containsKey("shortAddress")) {
            String shortAddress;
            shortAddress = in.getString("shortAddress");
            __result.values.put("shortAddress", shortAddress);
        } else {
            throw new IllegalArgumentException("Required argument \"shortAddress\" is missing and does not have an android:defaultValue");
        }
        // Flags fall back to false instead of throwing, so a bundle holding only the five required
        // strings still parses.
        if (in.containsKey("fromEstimateFragment")) {
            boolean fromEstimateFragment;
            fromEstimateFragment = in.getBoolean("fromEstimateFragment");
            __result.values.put("fromEstimateFragment", fromEstimateFragment);
        } else {
            __result.values.put("fromEstimateFragment", false);
        }
        if (in.containsKey("fromLocationRequiredFragment")) {
            boolean fromLocationRequiredFragment;
            fromLocationRequiredFragment = in.getBoolean("fromLocationRequiredFragment");
            __result.values.put("fromLocationRequiredFragment", fromLocationRequiredFragment);
        } else {
            __result.values.put("fromLocationRequiredFragment", false);
        }
        if (in.containsKey("validateImageCase")) {
            boolean validateImageCase;
            validateImageCase = in.getBoolean("validateImageCase");
            __result.values.put("validateImageCase", validateImageCase);
        } else {
            __result.values.put("validateImageCase", false);
        }
        // imageId is optional and has no default: without it the map gets no such key, and
        // getImageId returns null.
        if (in.containsKey("imageId")) {
            String imageId;
            imageId = in.getString("imageId");
            __result.values.put("imageId", imageId);
        }
        if (in.containsKey("longAddress")) {
            String longAddress;
            longAddress = in.getString("longAddress");
            __result.values.put("longAddress", longAddress);
        } else {
            throw new IllegalArgumentException("Required argument \"longAddress\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Unboxes the stored flag; fromBundle stores the graph's default, false, when the bundle lacks it.
     */
    @SuppressWarnings("unchecked")
    public boolean getFromEstimateFragment() {
        return (boolean) values.get("fromEstimateFragment");
    }

    /**
     * Unboxes the stored flag; fromBundle stores the graph's default, false, when the bundle lacks it.
     */
    @SuppressWarnings("unchecked")
    public boolean getFromLocationRequiredFragment() {
        return (boolean) values.get("fromLocationRequiredFragment");
    }

    @SuppressWarnings("unchecked")
    public String getImageFilePath() {
        // fromBundle guarantees the key exists, so null here means the bundle mapped it to null.
        return (String) values.get("imageFilePath");
    }

    @SuppressWarnings("unchecked")
    public String getImageId() {
        return (String) values.get("imageId");
    }

    @SuppressWarnings("unchecked")
    public String getLatitude() {
        return (String) values.get("latitude");
    }

    @SuppressWarnings("unchecked")
    public String getLongAddress() {
        return (String) values.get("longAddress");
    }

    @SuppressWarnings("unchecked")
    public String getLongitude() {
        return (String) values.get("longitude");
    }

    @SuppressWarnings("unchecked")
    public String getShortAddress() {
        return (String) values.get("shortAddress");
    }

    /**
     * Unboxes the stored flag; fromBundle stores the graph's default, false, when the bundle lacks it.
     */
    @SuppressWarnings("unchecked")
    public boolean getValidateImageCase() {
        return (boolean) values.get("validateImageCase");
    }

    /**
     * Two instances are equal only when each key is either present in both or absent in both, and
     * every value matches. A flag missing from the bundle holds the graph's default, false.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AddressSearchFragmentArgs that = (AddressSearchFragmentArgs) object;
        // Presence is compared before value because an absent key and a key holding null both read
        // as null through the getter; for imageId this is what keeps the two cases apart.
        if (values.containsKey("imageFilePath") != that.values.containsKey("imageFilePath")) {
            return false;
        }
        if (getImageFilePath() != null ? !getImageFilePath().equals(that.getImageFilePath()) : that.getImageFilePath() != null) {
            return false;
        }
        if (values.containsKey("latitude") != that.values.containsKey("latitude")) {
            return false;
        }
        if (getLatitude() != null ? !getLatitude().equals(that.getLatitude()) : that.getLatitude() != null) {
            return false;
        }
        if (values.containsKey("longitude") != that.values.containsKey("longitude")) {
            return false;
        }
        if (getLongitude() != null ? !getLongitude().equals(that.getLongitude()) : that.getLongitude() != null) {
            return false;
        }
        if (values.containsKey("shortAddress") != that.values.containsKey("shortAddress")) {
            return false;
        }
        if (getShortAddress() != null ? !getShortAddress().equals(that.getShortAddress()) : that.getShortAddress() != null) {
            return false;
        }
        if (values.containsKey("fromEstimateFragment") != that.values.containsKey("fromEstimateFragment")) {
            return false;
        }
        // Flags are primitives and always present after fromBundle, so they compare by value
        // alone.
        if (getFromEstimateFragment() != that.getFromEstimateFragment()) {
            return false;
        }
        if (values.containsKey("fromLocationRequiredFragment") != that.values.containsKey("fromLocationRequiredFragment")) {
            return false;
        }
        if (getFromLocationRequiredFragment() != that.getFromLocationRequiredFragment()) {
            return false;
        }
        if (values.containsKey("validateImageCase") != that.values.containsKey("validateImageCase")) {
            return false;
        }
        if (getValidateImageCase() != that.getValidateImageCase()) {
            return false;
        }
        if (values.containsKey("imageId") != that.values.containsKey("imageId")) {
            return false;
        }
        if (getImageId() != null ? !getImageId().equals(that.getImageId()) : that.getImageId() != null) {
            return false;
        }
        if (values.containsKey("longAddress") != that.values.containsKey("longAddress")) {
            return false;
        }
        if (getLongAddress() != null ? !getLongAddress().equals(that.getLongAddress()) : that.getLongAddress() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in a fixed order, multiplying by 31 before each addition, so swapping
        // two field values changes the hash, and int overflow simply wraps. A null string or false
        // flag adds 0 and a true flag adds 1, so an absent imageId and one holding null hash alike
        // even though equals tells them apart.
        int result = 1;
        result = 31 * result + (getImageFilePath() != null ? getImageFilePath().hashCode() : 0);
        result = 31 * result + (getLatitude() != null ? getLatitude().hashCode() : 0);
        result = 31 * result + (getLongitude() != null ? getLongitude().hashCode() : 0);
        result = 31 * result + (getShortAddress() != null ? getShortAddress().hashCode() : 0);
        result = 31 * result + (getFromEstimateFragment() ? 1 : 0);
        result = 31 * result + (getFromLocationRequiredFragment() ? 1 : 0);
        result = 31 * result + (getValidateImageCase() ? 1 : 0);
        result = 31 * result + (getImageId() != null ? getImageId().hashCode() : 0);
        result = 31 * result + (getLongAddress() != null ? getLongAddress().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Null strings print as "null" and flags print as true or false, in the same field order
        // as hashCode.
        return "AddressSearchFragmentArgs{"
                + "imageFilePath=" + getImageFilePath()
                + ", latitude=" + getLatitude()
                + ", longitude=" + getLongitude()
                + ", shortAddress=" + getShortAddress()
                + ", fromEstimateFragment=" + getFromEstimateFragment()
                + ", fromLocationRequiredFragment=" + getFromLocationRequiredFragment()
                + ", validateImageCase=" + getValidateImageCase()
                + ", imageId=" + getImageId()
                + ", longAddress=" + getLongAddress()
                + "}";
    }
}
