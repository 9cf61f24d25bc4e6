/*
 * Reads the latitude and longitude navigation arguments out of a Bundle as strings and exposes
 * them through getters. The constructor is private, so fromBundle is the only way to get an
 * instance, and it rejects a bundle that lacks either key. Equality, hashing and toString all work
 * from the same two stored values.
 */
package ch.telvoro.ui.location_info;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LocationInfoArgs implements NavArgs {

    /**
     * Untyped map keyed by argument name; fromBundle puts in both keys with String or null values,
     * so the casts in the getters hold.
     */
    private final HashMap values = new HashMap();

    private LocationInfoArgs() {
    }

    /**
     * Both keys must be present or an IllegalArgumentException is thrown. A present key can still
     * map to null, which getString returns as is.
     */
    @SuppressWarnings("unchecked")
    public static LocationInfoArgs fromBundle(Bundle bundle) {
        LocationInfoArgs __result = new LocationInfoArgs();
        bundle.setClassLoader(LocationInfoArgs.class.getClassLoader());
        if (bundle.containsKey("latitude")) {
            String latitude;
            latitude = bundle.getString("latitude");
            __result.values.put("latitude", latitude);
        } else {
            throw new IllegalArgumentException("Required argument \"latitude\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("longitude")) {
            String longitude;
            longitude = bundle.getString("longitude");
            __result.values.put("longitude", longitude);
        } else {
            throw new IllegalArgumentException("Required argument \"longitude\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public String getLatitude() {
        return (String) values.get("latitude");
    }

    public String getLongitude() {
        return (String) values.get("longitude");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        LocationInfoArgs that = (LocationInfoArgs) object;
        // Key presence is compared before the values, so an absent key and a key holding null
        // count as different; fromBundle always stores both keys, so in practice only the values
        // decide.
        if (values.containsKey("latitude") != that.values.containsKey("latitude")) {
            return false;
        }
        if (getLatitude() != null ? !getLatitude().equals(that.getLatitude()) : that.getLatitude() != null) {
            return false;
        }
        if (values.containsKey("longitude") != that.values.containsKey("longitude")) {
            return false;
        }
        return getLongitude() == null ? that.getLongitude() == null : getLongitude().equals(that.getLongitude());
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the same two values that equals compares, with null counting as 0, so equal args
        // hash alike.
        result = 31 * result + (getLatitude() != null ? getLatitude().hashCode() : 0);
        result = 31 * result + (getLongitude() != null ? getLongitude().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LocationInfoFragmentArgs{"
                + "latitude=" + getLatitude()
                + ", longitude=" + getLongitude()
                + "}";
    }
}
