/*
 * Reads and holds the timeline screen's two navigation arguments, the JSON property list and the
 * current real estate id, from a Bundle. fromBundle is the only way to build an instance: it
 * checks the Bundle and stores each value in a map, which the getters, equals, hashCode and
 * toString all read.
 */
package ch.telvoro.ui.timeline;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TimelineFragmentArgs implements NavArgs {

    /**
     * Keyed by the Bundle keys; after fromBundle both keys are present, though the id's value may
     * be null.
     */
    private final HashMap values;

    private TimelineFragmentArgs() {
        values = new HashMap();
    }


    @SuppressWarnings("unchecked")
    public static TimelineFragmentArgs fromBundle(Bundle bundle) {
        TimelineFragmentArgs __result = new TimelineFragmentArgs();
        // Sets the class loader before any read, so the Bundle can unparcel its contents with this
        // app's classes.
        bundle.setClassLoader(TimelineFragmentArgs.class.getClassLoader());
        // propertyList must be present and non-null, or IllegalArgumentException is thrown.
        if (bundle.containsKey("propertyList")) {
            String propertyList;
            propertyList = bundle.getString("propertyList");
            if (propertyList == null) {
                throw new IllegalArgumentException("Argument \"propertyList\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("propertyList", propertyList);
        } else {
            throw new IllegalArgumentException("Required argument \"propertyList\" is missing and does not have an android:defaultValue");
        }
        // The id key must be present, but its value may be null; TimelineFragment then removes
        // nothing from the list.
        if (bundle.containsKey("fromSettings_current_real_estate_id")) {
            String fromSettingsCurrentRealEstateId;
            fromSettingsCurrentRealEstateId = bundle.getString("fromSettings_current_real_estate_id");
            __result.values.put("fromSettings_current_real_estate_id", fromSettingsCurrentRealEstateId);
        } else {
            throw new IllegalArgumentException("Required argument \"fromSettings_current_real_estate_id\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getCurrentRealEstateId() {
        return (String) values.get("fromSettings_current_real_estate_id");
    }

    @SuppressWarnings("unchecked")
    public String getPropertyList() {
        return (String) values.get("propertyList");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        TimelineFragmentArgs that = (TimelineFragmentArgs) object;
        // Two instances are equal only when each key is present in both or in neither and the
        // values match, with two nulls counting as equal.
        if (values.containsKey("propertyList") != that.values.containsKey("propertyList")) {
            return false;
        }
        if (getPropertyList() != null ? !getPropertyList().equals(that.getPropertyList()) : that.getPropertyList() != null) {
            return false;
        }
        if (values.containsKey("fromSettings_current_real_estate_id") != that.values.containsKey("fromSettings_current_real_estate_id")) {
            return false;
        }
        if (getCurrentRealEstateId() != null ? !getCurrentRealEstateId().equals(that.getCurrentRealEstateId()) : that.getCurrentRealEstateId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines both values with the multiplier 31 and uses 0 for null, so equal instances hash
        // alike.
        int result = 1;
        result = 31 * result + (getPropertyList() != null ? getPropertyList().hashCode() : 0);
        result = 31 * result + (getCurrentRealEstateId() != null ? getCurrentRealEstateId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TimelineFragmentArgs{"
                + "propertyList=" + getPropertyList()
                + ", fromSettingsCurrentRealEstateId=" + getCurrentRealEstateId()
                + "}";
    }
}
