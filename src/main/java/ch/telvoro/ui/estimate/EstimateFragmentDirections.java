/*
 * Builds the NavDirections for the four ways out of the estimate screen. Each static factory
 * returns an action object: its getActionId names the navigation-graph action, and its
 * getArguments copies a private map of named values into a fresh Bundle for navigation. The three
 * argument-carrying classes share one pattern. equals compares the whole map plus the action id,
 * hashCode folds the getters' values with 31 in a fixed order, and toString lists them.
 */
package ch.telvoro.ui.estimate;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ch.telvoro.casacheck.R;

import java.util.HashMap;

/**
 * Navigation actions out of the estimate screen: location information, contact, settings and
 * address search.
 */
public class EstimateFragmentDirections {

    /**
     * Neither coordinate is checked; a null is stored and later written as a null string.
     */
    public static ActionEstimateFragmentToLocationInfoFragment actionEstimateFragmentToLocationInfoFragment(String latitude, String longitude) {
        return new ActionEstimateFragmentToLocationInfoFragment(latitude, longitude);
    }

    /**
     * Contact needs no arguments, so a plain ActionOnlyNavDirections holding just the action id is
     * enough.
     */
    public static NavDirections actionEstimateFragmentToNewUserContactFragment() {
        return new ActionOnlyNavDirections(R.id.action_estimateFragment_to_userContactFragment);
    }

    /**
     * The id is kept under the key current_real_estate_id, not under its Java parameter name.
     */
    public static ActionEstimateFragmentToSettingsFragment actionEstimateFragmentToSettingsFragment(String currentRealEstateId) {
        return new ActionEstimateFragmentToSettingsFragment(currentRealEstateId);
    }

    /**
     * fromEstimateFragment is not a parameter; callers that need it chain setFromEstimateFragment
     * on the result.
     */
    public static ActionEstimateFragmentToAddressSearchFragment actionEstimateFragmentToAddressSearchFragment(String imageFilePath, String latitude, String longitude, String shortAddress, String longAddress) {
        return new ActionEstimateFragmentToAddressSearchFragment(imageFilePath, latitude, longitude, shortAddress, longAddress);
    }

    /**
     * Carries the coordinates of the estimated property as strings, the form LocationInfoArgs reads.
     */
    public static class ActionEstimateFragmentToLocationInfoFragment implements NavDirections {
        /**
         * A raw map from argument key to value; the constructor fills both keys, so getArguments
         * always writes both.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionEstimateFragmentToLocationInfoFragment(String latitude, String longitude) {
            this.arguments.put("latitude", latitude);
            this.arguments.put("longitude", longitude);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The containsKey tests always pass here because the constructor put both keys;
            // putString accepts a null value and stores it as null.
            if (arguments.containsKey("latitude")) {
                __result.putString("latitude", (String) arguments.get("latitude"));
            }
            if (arguments.containsKey("longitude")) {
                __result.putString("longitude", (String) arguments.get("longitude"));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Each action class returns its own fixed graph action id, which also takes part in
            // equals and hashCode.
            return R.id.action_estimateFragment_to_locationInfoFragment;
        }

        public String getLatitude() {
            return (String) arguments.get("latitude");
        }

        public String getLongitude() {
            return (String) arguments.get("longitude");
        }

        @Override
        public boolean equals(Object object) {
            // The same object is equal at once; an object of another class, a subclass included,
            // never is.
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionEstimateFragmentToLocationInfoFragment that = (ActionEstimateFragmentToLocationInfoFragment) object;
            // Comparing the maps compares both coordinates, nulls included, so two actions to the
            // same place are equal.
            return arguments.equals(that.arguments) && getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Starts at 1 and multiplies by 31 per field, with a null counting as 0. With both
            // coordinates null this gives 31, then 961, then 31*961 + actionId, that is 29791 plus
            // the action id.
            result = 31 * result + (getLatitude() != null ? getLatitude().hashCode() : 0);
            result = 31 * result + (getLongitude() != null ? getLongitude().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the action id and each argument through its getter, so a null prints as null.
            return "ActionEstimateFragmentToLocationInfoFragment(actionId=" + getActionId() + "){"
                    + "latitude=" + getLatitude()
                    + ", longitude=" + getLongitude()
                    + "}";
        }
    }

    /**
     * Carries the real estate id of the current estimate under the key SettingsFragmentArgs reads.
     */
    public static class ActionEstimateFragmentToSettingsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionEstimateFragmentToSettingsFragment(String currentRealEstateId) {
            // A null id is stored too and written into the bundle as a null string.
            this.arguments.put("current_real_estate_id", currentRealEstateId);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("current_real_estate_id")) {
                __result.putString("current_real_estate_id", (String) arguments.get("current_real_estate_id"));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_estimateFragment_to_settingsFragment;
        }

        public String getCurrentRealEstateId() {
            return (String) arguments.get("current_real_estate_id");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionEstimateFragmentToSettingsFragment that = (ActionEstimateFragmentToSettingsFragment) object;
            return arguments.equals(that.arguments) && getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With a null id this gives 31*1+0 = 31, then 31*31 + actionId, that is 961 plus the
            // action id.
            result = 31 * result + (getCurrentRealEstateId() != null ? getCurrentRealEstateId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionEstimateFragmentToSettingsFragment(actionId=" + getActionId() + "){"
                    + "currentRealEstateId=" + getCurrentRealEstateId()
                    + "}";
        }
    }

    /**
     * Carries the current address into address search. The five strings are always put, even when
     * null; fromEstimateFragment only when set (the graph's default is false).
     */
    public static class ActionEstimateFragmentToAddressSearchFragment implements NavDirections {
        /**
         * A raw map; the five strings go in at construction, and the flag only through
         * setFromEstimateFragment.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionEstimateFragmentToAddressSearchFragment(String imageFilePath, String latitude, String longitude, String shortAddress, String longAddress) {
            this.arguments.put("imageFilePath", imageFilePath);
            this.arguments.put("latitude", latitude);
            this.arguments.put("longitude", longitude);
            this.arguments.put("shortAddress", shortAddress);
            this.arguments.put("longAddress", longAddress);
        }

        @SuppressWarnings("unchecked")
        public ActionEstimateFragmentToAddressSearchFragment setFromEstimateFragment(boolean fromEstimateFragment) {
            // Stored boxed as a Boolean; once set, even to false, the key is present and goes into
            // the bundle.
            this.arguments.put("fromEstimateFragment", fromEstimateFragment);
            // Returns this so the setter chains onto the factory call.
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("imageFilePath")) {
                __result.putString("imageFilePath", (String) arguments.get("imageFilePath"));
            }
            if (arguments.containsKey("latitude")) {
                __result.putString("latitude", (String) arguments.get("latitude"));
            }
            if (arguments.containsKey("longitude")) {
                __result.putString("longitude", (String) arguments.get("longitude"));
            }
            if (arguments.containsKey("shortAddress")) {
                __result.putString("shortAddress", (String) arguments.get("shortAddress"));
            }
            if (arguments.containsKey("longAddress")) {
                __result.putString("longAddress", (String) arguments.get("longAddress"));
            }
            // Left out of the bundle when never set, so the receiving side falls back to the
            // graph's default.
            if (arguments.containsKey("fromEstimateFragment")) {
                // The cast unboxes the stored Boolean.
                __result.putBoolean("fromEstimateFragment", (boolean) arguments.get("fromEstimateFragment"));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_estimateFragment_to_addressSearchFragment;
        }

        /**
         * The getters cast the stored Object back; each of these keys holds a String or null.
         */
        public String getImageFilePath() {
            return (String) arguments.get("imageFilePath");
        }

        public String getLatitude() {
            return (String) arguments.get("latitude");
        }

        public String getLongitude() {
            return (String) arguments.get("longitude");
        }

        public String getShortAddress() {
            return (String) arguments.get("shortAddress");
        }

        public String getLongAddress() {
            return (String) arguments.get("longAddress");
        }

        /**
         * False when the flag was never set, the default the graph declares.
         */
        public boolean getFromEstimateFragment() {
            // Boolean.TRUE.equals gives false both for the null of an absent key and for a stored
            // false, and avoids an unboxing NullPointerException.
            return Boolean.TRUE.equals(arguments.get("fromEstimateFragment"));
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionEstimateFragmentToAddressSearchFragment that = (ActionEstimateFragmentToAddressSearchFragment) object;
            // Map equality sees whether the flag was set: an unset flag and one set to false
            // compare unequal, although getFromEstimateFragment returns false for both.
            return arguments.equals(that.arguments) && getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getImageFilePath() != null ? getImageFilePath().hashCode() : 0);
            result = 31 * result + (getLatitude() != null ? getLatitude().hashCode() : 0);
            result = 31 * result + (getLongitude() != null ? getLongitude().hashCode() : 0);
            result = 31 * result + (getShortAddress() != null ? getShortAddress().hashCode() : 0);
            result = 31 * result + (getLongAddress() != null ? getLongAddress().hashCode() : 0);
            // The flag counts 1 when true and 0 otherwise, so unset and false hash alike; equal
            // objects still share a hash, which is all hashCode must guarantee.
            result = 31 * result + (getFromEstimateFragment() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The flag prints as false when never set, through its getter.
            return "ActionEstimateFragmentToAddressSearchFragment(actionId=" + getActionId() + "){"
                    + "imageFilePath=" + getImageFilePath()
                    + ", latitude=" + getLatitude()
                    + ", longitude=" + getLongitude()
                    + ", shortAddress=" + getShortAddress()
                    + ", longAddress=" + getLongAddress()
                    + ", fromEstimateFragment=" + getFromEstimateFragment()
                    + "}";
        }
    }
}
