/*
 * Builds the three navigation actions that leave LocationRequiredFragment. The home action has no
 * arguments. The permission action carries an optional askPermission flag. The address search
 * action carries five address strings plus optional flags. Both action classes keep their
 * arguments in a raw HashMap keyed by argument name, and getArguments copies each present key into
 * the Bundle passed to the destination. Equality and hashing cover every argument plus the action
 * id, and setters return the action so calls can be chained.
 */
package ch.telvoro.ui.location_permission;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ch.telvoro.casacheck.R;

import java.util.HashMap;

public class LocationRequiredFragmentDirections {
    /**
     * No arguments travel with this action, so a plain ActionOnlyNavDirections is enough.
     */
    public static NavDirections toHomeFragment() {
        return new ActionOnlyNavDirections(R.id.action_locationRequiredFragment_to_homeFragment);
    }

    /**
     * All five strings are stored even when null, so their keys are always present and reach the
     * bundle as null strings; LocationRequiredFragment passes null for each one.
     */
    public static ActionLocationRequiredFragmentToAddressSearchFragment toAddressSearchFragment(String imageFilePath, String latitude, String longitude, String shortAddress, String longAddress) {
        return new ActionLocationRequiredFragmentToAddressSearchFragment(imageFilePath, latitude, longitude, shortAddress, longAddress);
    }

    /**
     * Starts with an empty map; askPermission is sent only after setAskPermission is called.
     */
    public static ActionLocationRequiredToLocationPermission toLocationPermissionFragment() {
        return new ActionLocationRequiredToLocationPermission();
    }

    public static class ActionLocationRequiredToLocationPermission implements NavDirections {
        /**
         * Keyed by argument name; it holds askPermission only once that flag has been set.
         */
        private final HashMap values;

        private ActionLocationRequiredToLocationPermission() {
            values = new HashMap();
        }

        @SuppressWarnings("unchecked")
        public ActionLocationRequiredToLocationPermission setAskPermission(boolean askPermission) {
            // The boolean is autoboxed into the raw map; getArguments and getAskPermission cast it
            // back.
            values.put("askPermission", askPermission);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // A new Bundle is built on each call, so changing the map later does not alter a
            // bundle already handed out.
            Bundle __result = new Bundle();
            // An unset flag is left out of the bundle entirely rather than written as false.
            if (values.containsKey("askPermission")) {
                boolean askPermission = (Boolean) values.get("askPermission");
                __result.putBoolean("askPermission", askPermission);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Identifies the graph action; the navigation component resolves the destination from
            // this id.
            return R.id.action_LocationRequiredToLocationPermission;
        }

        @SuppressWarnings("unchecked")
        public boolean getAskPermission() {
            // Without setAskPermission the flag is the graph's default, false.
            return values.containsKey("askPermission") ? (boolean) values.get("askPermission") : false;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionLocationRequiredToLocationPermission that = (ActionLocationRequiredToLocationPermission) object;
            // Presence is compared before value, so an unset flag and one set to false are not
            // equal even though both read as false.
            if (values.containsKey("askPermission") != that.values.containsKey("askPermission")) {
                return false;
            }
            if (getAskPermission()
                    != that.getAskPermission()) {
                return false;
            }
            // Every instance returns the same constant here, so once the classes match this
            // comparison always holds.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With askPermission true the first step gives 31*1+1 = 32, then 32*31 plus the action
            // id. An unset flag and false both add 0, which is allowed because unequal objects may
            // share a hash.
            result = 31 * result + (getAskPermission() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Values come through the getter, so an unset flag prints as false.
            return "ActionLocationRequiredToLocationPermission(actionId=" + getActionId() + "){"
                    + "askPermission=" + getAskPermission()
                    + "}";
        }
    }

    public static class ActionLocationRequiredFragmentToAddressSearchFragment implements NavDirections {
        /**
         * Keyed by argument name; the constructor always adds the five address keys, and the
         * boolean keys appear only once set, reading back as false until then.
         */
        private final HashMap values;

        @SuppressWarnings("unchecked")
        private ActionLocationRequiredFragmentToAddressSearchFragment(String imageFilePath, String latitude, String longitude, String shortAddress, String longAddress) {
            // The constructor is private, so instances come only from toAddressSearchFragment.
            values = new HashMap();
            values.put("imageFilePath", imageFilePath);
            values.put("latitude", latitude);
            values.put("longitude", longitude);
            values.put("shortAddress", shortAddress);
            values.put("longAddress", longAddress);
        }

        @SuppressWarnings("unchecked")
        public ActionLocationRequiredFragmentToAddressSearchFragment setFromLocationRequiredFragment(boolean fromLocationRequiredFragment) {
            // Returns this so the call can be chained.
            values.put("fromLocationRequiredFragment", fromLocationRequiredFragment);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // Each key is copied only if present. The constructor's string keys are always present
            // and go in even when null, while boolean keys that were never set are omitted.
            Bundle __result = new Bundle();
            if (values.containsKey("imageFilePath")) {
                String imageFilePath = (String) values.get("imageFilePath");
                __result.putString("imageFilePath", imageFilePath);
            }
            if (values.containsKey("latitude")) {
                String latitude = (String) values.get("latitude");
                __result.putString("latitude", latitude);
            }
            if (values.containsKey("longitude")) {
                String longitude = (String) values.get("longitude");
                __result.putString("longitude", longitude);
            }
            if (values.containsKey("shortAddress")) {
                String shortAddress = (String) values.get("shortAddress");
                __result.putString("shortAddress", shortAddress);
            }
            if (values.containsKey("fromEstimateFragment")) {
                boolean fromEstimateFragment = (Boolean) values.get("fromEstimateFragment");
                __result.putBoolean("fromEstimateFragment", fromEstimateFragment);
            }
            if (values.containsKey("fromLocationRequiredFragment")) {
                // Every caller in LocationRequiredFragment sets this to true, so on those paths it
                // is always in the bundle.
                boolean fromLocationRequiredFragment = (Boolean) values.get("fromLocationRequiredFragment");
                __result.putBoolean("fromLocationRequiredFragment", fromLocationRequiredFragment);
            }
            if (values.containsKey("validateImageCase")) {
                boolean validateImageCase = (Boolean) values.get("validateImageCase");
                __result.putBoolean("validateImageCase", validateImageCase);
            }
            if (values.containsKey("imageId")) {
                String imageId = (String) values.get("imageId");
                __result.putString("imageId", imageId);
            }
            // longAddress is written last though the constructor stores it fifth; Bundle keys have
            // no order, so this placement changes nothing.
            if (values.containsKey("longAddress")) {
                String longAddress = (String) values.get("longAddress");
                __result.putString("longAddress", longAddress);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Graph action from this screen to address search.
            return R.id.action_locationRequiredFragment_to_addressSearchFragment;
        }

        @SuppressWarnings("unchecked")
        public boolean getFromEstimateFragment() {
            // No method here stores this key, so the graph's default, false, is returned.
            return values.containsKey("fromEstimateFragment") ? (boolean) values.get("fromEstimateFragment") : false;
        }

        @SuppressWarnings("unchecked")
        public boolean getFromLocationRequiredFragment() {
            // Falls back to false when unset, the same case in which getArguments leaves the key
            // out.
            return values.containsKey("fromLocationRequiredFragment") ? (boolean) values.get("fromLocationRequiredFragment") : false;
        }

        @SuppressWarnings("unchecked")
        public String getImageFilePath() {
            // Returns null both when null was passed and when the key is missing.
            return (String) values.get("imageFilePath");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionLocationRequiredFragmentToAddressSearchFragment that = (ActionLocationRequiredFragmentToAddressSearchFragment) object;
            // Each argument is checked in two steps: key presence first, then value, null-safe for
            // strings and by value for booleans.
            if (values.containsKey("imageFilePath") != that.values.containsKey("imageFilePath")) {
                return false;
            }
            // Two nulls count as equal; non-null strings are compared with equals.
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
            if (getFromEstimateFragment()
                    != that.getFromEstimateFragment()) {
                return false;
            }
            if (values.containsKey("fromLocationRequiredFragment") != that.values.containsKey("fromLocationRequiredFragment")) {
                return false;
            }
            if (getFromLocationRequiredFragment()
                    != that.getFromLocationRequiredFragment()) {
                return false;
            }
            if (values.containsKey("validateImageCase") != that.values.containsKey("validateImageCase")) {
                return false;
            }
            if (getValidateImageCase()
                    != that.getValidateImageCase()) {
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
            // The action id is a constant, so after the class check this final comparison always
            // holds.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds every argument in the same order as equals, using 0 for a null string or false
            // flag, 1 for true, and the action id last. With the four leading strings null, the
            // result goes 1 → 31 → 961 → 29791 → 923521.
            result = 31 * result + (getImageFilePath() != null ? getImageFilePath().hashCode() : 0);
            result = 31 * result + (getLatitude() != null ? getLatitude().hashCode() : 0);
            result = 31 * result + (getLongitude() != null ? getLongitude().hashCode() : 0);
            result = 31 * result + (getShortAddress() != null ? getShortAddress().hashCode() : 0);
            result = 31 * result + (getFromEstimateFragment() ? 1 : 0);
            // Later steps wrap on int overflow, which only affects the hash value, not equality.
            result = 31 * result + (getFromLocationRequiredFragment() ? 1 : 0);
            result = 31 * result + (getValidateImageCase() ? 1 : 0);
            result = 31 * result + (getImageId() != null ? getImageId().hashCode() : 0);
            result = 31 * result + (getLongAddress() != null ? getLongAddress().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        public String getImageId() {
            // Null whenever the key was never stored.
            return (String) values.get("imageId");
        }

        @SuppressWarnings("unchecked")
        public String getLatitude() {
            // Coordinates travel as strings exactly as passed to toAddressSearchFragment; nothing
            // here parses them.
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

        @SuppressWarnings("unchecked")
        public boolean getValidateImageCase() {
            // False when unset.
            return values.containsKey("validateImageCase") ? (boolean) values.get("validateImageCase") : false;
        }

        @Override
        public String toString() {
            // Every argument is printed through its getter, so unset flags show as false and
            // missing strings as null.
            return "ActionLocationRequiredFragmentToAddressSearchFragment(actionId=" + getActionId() + "){"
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
}
