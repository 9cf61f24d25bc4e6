/*
 * Builds the navigation action from the address search screen to the default appraisal screen,
 * carrying six string arguments. The static factory passes them to the private constructor, which
 * stores each one in a map even when it is null. getArguments copies the map into a Bundle for the
 * navigation library, and getActionId names the destination action. equals, hashCode and toString
 * read the same map and also take in the action id.
 */
package ch.telvoro.ui.address_search;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import ch.telvoro.casacheck.R;

import java.util.HashMap;

public class AddressSearchFragmentDirections {
    /**
     * Arguments are taken as they are, with nothing checked or parsed, so latitude and longitude
     * reach the target as the strings given.
     */
    public static ActionAddressSearchToSendDefaultAppraisal actionAddressSearchToSendDefaultAppraisal(
            String defaultAppraisalParameters, String defaultAddressAppraisalParameters,
            String defaultImagePriceParameters, String latitude,
            String longitude, String imageFilePath) {
        return new ActionAddressSearchToSendDefaultAppraisal(defaultAppraisalParameters, defaultAddressAppraisalParameters,
                defaultImagePriceParameters, latitude, longitude, imageFilePath);
    }

    public static class ActionAddressSearchToSendDefaultAppraisal implements NavDirections {
        /**
         * Keyed by argument name; after construction it holds exactly the six string keys.
         */
        private final HashMap values = new HashMap();

        private ActionAddressSearchToSendDefaultAppraisal(
                String defaultAppraisalParameters, String defaultAddressAppraisalParameters,
                String defaultImagePriceParameters, String latitude,
                String longitude, String imageFilePath) {
            // Every key is put, null values included, so each containsKey check in getArguments
            // and equals passes for these six.
            values.put("defaultAppraisalParameters", defaultAppraisalParameters);
            values.put("defaultAddressAppraisalParameters", defaultAddressAppraisalParameters);
            values.put("defaultImagePriceParameters", defaultImagePriceParameters);
            values.put("latitude", latitude);
            values.put("longitude", longitude);
            values.put("imageFilePath", imageFilePath);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // Builds a fresh Bundle on each call, so changing it does not affect this object. Each
            // key is written only if containsKey finds it, and a null value is stored through
            // putString as a null entry, which the receiving side reads back as null.
            Bundle __result = new Bundle();
            if (values.containsKey("defaultAppraisalParameters")) {
                String defaultAppraisalParameters = (String) values.get("defaultAppraisalParameters");
                __result.putString("defaultAppraisalParameters", defaultAppraisalParameters);
            }
            if (values.containsKey("defaultAddressAppraisalParameters")) {
                String defaultAddressAppraisalParameters = (String) values.get("defaultAddressAppraisalParameters");
                __result.putString("defaultAddressAppraisalParameters", defaultAddressAppraisalParameters);
            }
            if (values.containsKey("validateImageCase")) {
                boolean validateImageCase = (boolean) values.get("validateImageCase");
                __result.putBoolean("validateImageCase", validateImageCase);
            }
            if (values.containsKey("defaultImagePriceParameters")) {
                String defaultImagePriceParameters = (String) values.get("defaultImagePriceParameters");
                __result.putString("defaultImagePriceParameters", defaultImagePriceParameters);
            }
            if (values.containsKey("latitude")) {
                String latitude = (String) values.get("latitude");
                __result.putString("latitude", latitude);
            }
            if (values.containsKey("longitude")) {
                String longitude = (String) values.get("longitude");
                __result.putString("longitude", longitude);
            }
            if (values.containsKey("imageFilePath")) {
                String imageFilePath = (String) values.get("imageFilePath");
                __result.putString("imageFilePath", imageFilePath);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource id from the generated R class; the navigation library uses it to find the
            // action and its destination in the graph.
            return R.id.action_AddressSearchToSendDefaultAppraisal;
        }

        @SuppressWarnings("unchecked")
        public String getDefaultAddressAppraisalParameters() {
            return (String) values.get("defaultAddressAppraisalParameters");
        }

        @SuppressWarnings("unchecked")
        public String getDefaultAppraisalParameters() {
            return (String) values.get("defaultAppraisalParameters");
        }

        @SuppressWarnings("unchecked")
        public String getDefaultImagePriceParameters() {
            return (String) values.get("defaultImagePriceParameters");
        }

        @SuppressWarnings("unchecked")
        public String getImageFilePath() {
            return (String) values.get("imageFilePath");
        }

        @SuppressWarnings("unchecked")
        public String getLatitude() {
            return (String) values.get("latitude");
        }

        @SuppressWarnings("unchecked")
        public String getLongitude() {
            return (String) values.get("longitude");
        }

        /**
         * Unboxes the stored flag; without validateImageCase in the map it is the graph's default,
         * false.
         */
        @SuppressWarnings("unchecked")
        public boolean getValidateImageCase() {
            return values.containsKey("validateImageCase") ? (boolean) values.get("validateImageCase") : false;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // Equal only when both objects are this exact class, every key's presence and value
            // match, and the action ids match; strings compare with equals, with null matching
            // only null.
            ActionAddressSearchToSendDefaultAppraisal that = (ActionAddressSearchToSendDefaultAppraisal) object;
            if (values.containsKey("defaultAppraisalParameters") != that.values.containsKey("defaultAppraisalParameters")) {
                return false;
            }
            if (getDefaultAppraisalParameters() != null ? !getDefaultAppraisalParameters().equals(that.getDefaultAppraisalParameters()) : that.getDefaultAppraisalParameters() != null) {
                return false;
            }
            if (values.containsKey("defaultAddressAppraisalParameters") != that.values.containsKey("defaultAddressAppraisalParameters")) {
                return false;
            }
            if (getDefaultAddressAppraisalParameters() != null ? !getDefaultAddressAppraisalParameters().equals(that.getDefaultAddressAppraisalParameters()) : that.getDefaultAddressAppraisalParameters() != null) {
                return false;
            }
            if (values.containsKey("validateImageCase") != that.values.containsKey("validateImageCase")) {
                return false;
            }
            // getValidateImageCase maps an absent key to false, so the presence check just above
            // is what tells an absent flag from an explicit false.
            if (getValidateImageCase() != that.getValidateImageCase()) {
                return false;
            }
            if (values.containsKey("defaultImagePriceParameters") != that.values.containsKey("defaultImagePriceParameters")) {
                return false;
            }
            if (getDefaultImagePriceParameters() != null ? !getDefaultImagePriceParameters().equals(that.getDefaultImagePriceParameters()) : that.getDefaultImagePriceParameters() != null) {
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
            if (values.containsKey("imageFilePath") != that.values.containsKey("imageFilePath")) {
                return false;
            }
            if (getImageFilePath() != null ? !getImageFilePath().equals(that.getImageFilePath()) : that.getImageFilePath() != null) {
                return false;
            }
            // Every instance returns the same resource id, so this check holds for any two objects
            // of this class; it matches the action-id term in hashCode.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the same 31-multiplier fold as the args class, in the order getArguments writes
            // the keys, and ends with the action id. A null string adds 0 and the flag adds 1 only
            // when true. With every string null and the flag false, the first seven steps leave 31
            // to the seventh power, about 27.5 billion, which has already wrapped in int
            // arithmetic before the id is added.
            int result = 1;
            result = 31 * result + (getDefaultAppraisalParameters() != null ? getDefaultAppraisalParameters().hashCode() : 0);
            result = 31 * result + (getDefaultAddressAppraisalParameters() != null ? getDefaultAddressAppraisalParameters().hashCode() : 0);
            result = 31 * result + (getValidateImageCase() ? 1 : 0);
            result = 31 * result + (getDefaultImagePriceParameters() != null ? getDefaultImagePriceParameters().hashCode() : 0);
            result = 31 * result + (getLatitude() != null ? getLatitude().hashCode() : 0);
            result = 31 * result + (getLongitude() != null ? getLongitude().hashCode() : 0);
            result = 31 * result + (getImageFilePath() != null ? getImageFilePath().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Puts the action id before the braces, then the fields in hashCode's order, with null
            // strings printed as "null".
            return "ActionAddressSearchToSendDefaultAppraisal(actionId=" + getActionId() + "){"
                    + "defaultAppraisalParameters=" + getDefaultAppraisalParameters()
                    + ", defaultAddressAppraisalParameters=" + getDefaultAddressAppraisalParameters()
                    + ", validateImageCase=" + getValidateImageCase()
                    + ", defaultImagePriceParameters=" + getDefaultImagePriceParameters()
                    + ", latitude=" + getLatitude()
                    + ", longitude=" + getLongitude()
                    + ", imageFilePath=" + getImageFilePath()
                    + "}";
        }
    }
}
