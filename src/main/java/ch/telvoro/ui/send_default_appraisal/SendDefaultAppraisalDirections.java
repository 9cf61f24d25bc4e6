/*
 * Builds the navigation requests that leave the appraisal-sending screen: three static factories
 * return a NavDirections for the address search, the camera and the estimate destinations. Each of
 * the two action classes that carry arguments keeps its values in a private HashMap keyed by
 * argument name. getActionId and getArguments are what the Navigation library reads when the
 * object is passed to navigate, and the Bundle carries only the keys present in that map. The
 * address-search action accepts nulls and has two optional values added by chained setters; the
 * estimate action rejects any null in its constructor. equals, hashCode and toString all read
 * through the same map.
 */
package ch.telvoro.ui.send_default_appraisal;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ch.telvoro.casacheck.R;

import java.util.HashMap;

/**
 * Holds only static factories and keeps no state of its own.
 */
public class SendDefaultAppraisalDirections {
    /**
     * Parameters are positional: imageFilePath, latitude, longitude, shortAddress, longAddress.
     * shortAddress is fourth here but fifth in actionToEstimateFragment, so callers reusing the
     * same variables for both must reorder them. Nulls pass through unchecked and are stored as
     * null values.
     */
    public static ActionSendDefaultAppraisalFragmentToAddressSearchFragment actionToAddressSearchFragment(String str, String str2, String str3, String str4, String str5) {
        return new ActionSendDefaultAppraisalFragmentToAddressSearchFragment(str, str2, str3, str4, str5);
    }

    /**
     * The camera action carries no arguments, so only the action id reaches the navigator and its
     * Bundle is empty.
     */
    public static NavDirections actionSendDefaultAppraisalToCamera() {
        return new ActionOnlyNavDirections(R.id.action_SendDefaultAppraisalToCamera);
    }

    /**
     * Parameters in order: defaultAppraisal, latitude, longitude, address, shortAddress. The
     * constructor throws IllegalArgumentException if any of them is null.
     */
    public static ActionSendDefaultAppraisalFragmentToEstimateFragment actionToEstimateFragment(String str, String str2, String str3, String str4, String str5) {
        return new ActionSendDefaultAppraisalFragmentToEstimateFragment(str, str2, str3, str4, str5);
    }

    /**
     * Action to the address search destination. After construction the map always holds five keys.
     * imageId and validateImageCase appear only once their setters run, and the two from-fragment
     * keys are read here but never written.
     */
    public static class ActionSendDefaultAppraisalFragmentToAddressSearchFragment implements NavDirections {
        /**
         * Raw map from argument name to value. The key set, not just the values, decides what
         * getArguments copies and what equals compares.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private, so instances come only from actionToAddressSearchFragment. Every key is put
         * even when its value is null, so containsKey is true for all five and getArguments will
         * write a null String for a null argument.
         */
        private ActionSendDefaultAppraisalFragmentToAddressSearchFragment(String str, String str2, String str3, String str4, String str5) {
            this.arguments.put("imageFilePath", str);
            this.arguments.put("latitude", str2);
            this.arguments.put("longitude", str3);
            this.arguments.put("shortAddress", str4);
            this.arguments.put("longAddress", str5);
        }

        /**
         * Returns this so the call can be chained onto the factory result before navigating. A
         * second call overwrites the first value, and a null is stored under a present key.
         */
        public ActionSendDefaultAppraisalFragmentToAddressSearchFragment setImageId(String str) {
            this.arguments.put("imageId", str);
            return this;
        }

        /**
         * Stores a boxed Boolean that getValidateImageCase and getArguments unbox. Once this is
         * called, even with false, the key is present and goes into the Bundle.
         */
        public ActionSendDefaultAppraisalFragmentToAddressSearchFragment setValidateImageCase(boolean z) {
            this.arguments.put("validateImageCase", Boolean.valueOf(z));
            return this;
        }

        /**
         * Resource id of the graph action that the Bundle from getArguments travels with; equals
         * and hashCode also fold it in.
         */
        @Override
        public int getActionId() {
            return R.id.action_sendDefaultAppraisalFragment_to_addressSearchFragment;
        }

        /**
         * Nothing in this class ever puts "fromEstimateFragment", so this gives the graph's default,
         * false.
         */
        public boolean getFromEstimateFragment() {
            return this.arguments.containsKey("fromEstimateFragment") ? ((Boolean) this.arguments.get("fromEstimateFragment")).booleanValue() : false;
        }

        /**
         * Nothing in this class ever puts "fromLocationRequiredFragment", so this gives the graph's
         * default, false.
         */
        public boolean getFromLocationRequiredFragment() {
            return this.arguments.containsKey("fromLocationRequiredFragment") ? ((Boolean) this.arguments.get("fromLocationRequiredFragment")).booleanValue() : false;
        }

        /**
         * Like the other String getters, returns null both when the key holds null and when it is
         * absent.
         */
        public String getImageFilePath() {
            return (String) this.arguments.get("imageFilePath");
        }

        /**
         * Two actions are equal only if, for each argument, both maps agree on whether the key is
         * present and on its value. For example, an action given setValidateImageCase(false) and
         * one never given that call both report false from getValidateImageCase. Yet equals
         * returns false, because only the first map contains the key.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Requires an exact class match, so a subclass instance never equals this one.
            if (obj == null || ActionSendDefaultAppraisalFragmentToAddressSearchFragment.class != obj.getClass()) {
                return false;
            }
            ActionSendDefaultAppraisalFragmentToAddressSearchFragment actionSendDefaultAppraisalFragmentToAddressSearchFragment = (ActionSendDefaultAppraisalFragmentToAddressSearchFragment) obj;
            if (this.arguments.containsKey("imageFilePath") != actionSendDefaultAppraisalFragmentToAddressSearchFragment.arguments.containsKey("imageFilePath")) {
                return false;
            }
            // Null-tolerant comparison: two nulls match, but a null and a non-null do not.
            if (getImageFilePath() == null ? actionSendDefaultAppraisalFragmentToAddressSearchFragment.getImageFilePath() != null : !getImageFilePath().equals(actionSendDefaultAppraisalFragmentToAddressSearchFragment.getImageFilePath())) {
                return false;
            }
            if (this.arguments.containsKey("latitude") != actionSendDefaultAppraisalFragmentToAddressSearchFragment.arguments.containsKey("latitude")) {
                return false;
            }
            if (getLatitude() == null ? actionSendDefaultAppraisalFragmentToAddressSearchFragment.getLatitude() != null : !getLatitude().equals(actionSendDefaultAppraisalFragmentToAddressSearchFragment.getLatitude())) {
                return false;
            }
            if (this.arguments.containsKey("longitude") != actionSendDefaultAppraisalFragmentToAddressSearchFragment.arguments.containsKey("longitude")) {
                return false;
            }
            if (getLongitude() == null ? actionSendDefaultAppraisalFragmentToAddressSearchFragment.getLongitude() != null : !getLongitude().equals(actionSendDefaultAppraisalFragmentToAddressSearchFragment.getLongitude())) {
                return false;
            }
            if (this.arguments.containsKey("shortAddress") != actionSendDefaultAppraisalFragmentToAddressSearchFragment.arguments.containsKey("shortAddress")) {
                return false;
            }
            if (getShortAddress() == null ? actionSendDefaultAppraisalFragmentToAddressSearchFragment.getShortAddress() != null : !getShortAddress().equals(actionSendDefaultAppraisalFragmentToAddressSearchFragment.getShortAddress())) {
                return false;
            }
            // This class never puts these keys, so for two instances built here both sides are
            // absent and the check passes.
            if (this.arguments.containsKey("fromEstimateFragment") != actionSendDefaultAppraisalFragmentToAddressSearchFragment.arguments.containsKey("fromEstimateFragment")) {
                return false;
            }
            if (getFromEstimateFragment() != actionSendDefaultAppraisalFragmentToAddressSearchFragment.getFromEstimateFragment()) {
                return false;
            }
            if (this.arguments.containsKey("fromLocationRequiredFragment") != actionSendDefaultAppraisalFragmentToAddressSearchFragment.arguments.containsKey("fromLocationRequiredFragment")) {
                return false;
            }
            if (getFromLocationRequiredFragment() != actionSendDefaultAppraisalFragmentToAddressSearchFragment.getFromLocationRequiredFragment()) {
                return false;
            }
            if (this.arguments.containsKey("validateImageCase") != actionSendDefaultAppraisalFragmentToAddressSearchFragment.arguments.containsKey("validateImageCase")) {
                return false;
            }
            if (getValidateImageCase() != actionSendDefaultAppraisalFragmentToAddressSearchFragment.getValidateImageCase()) {
                return false;
            }
            if (this.arguments.containsKey("imageId") != actionSendDefaultAppraisalFragmentToAddressSearchFragment.arguments.containsKey("imageId")) {
                return false;
            }
            if (getImageId() == null ? actionSendDefaultAppraisalFragmentToAddressSearchFragment.getImageId() != null : !getImageId().equals(actionSendDefaultAppraisalFragmentToAddressSearchFragment.getImageId())) {
                return false;
            }
            if (this.arguments.containsKey("longAddress") != actionSendDefaultAppraisalFragmentToAddressSearchFragment.arguments.containsKey("longAddress")) {
                return false;
            }
            if (getLongAddress() == null ? actionSendDefaultAppraisalFragmentToAddressSearchFragment.getLongAddress() != null : !getLongAddress().equals(actionSendDefaultAppraisalFragmentToAddressSearchFragment.getLongAddress())) {
                return false;
            }
            // Compared last. It is a constant for this class, so it cannot differ between two
            // instances of it.
            if (getActionId() != actionSendDefaultAppraisalFragmentToAddressSearchFragment.getActionId()) {
                return false;
            }
            return true;
        }

        public String getImageId() {
            return (String) this.arguments.get("imageId");
        }

        public String getLatitude() {
            return (String) this.arguments.get("latitude");
        }

        public String getLongAddress() {
            return (String) this.arguments.get("longAddress");
        }

        /**
         * Builds a fresh Bundle on each call, copying only keys that are in the map. Strings go in
         * through putString, and flags go in through putBoolean after unboxing. After the factory
         * alone the Bundle holds the five constructor keys; imageId and validateImageCase are
         * added only if their setters ran.
         */
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("imageFilePath")) {
                bundle.putString("imageFilePath", (String) this.arguments.get("imageFilePath"));
            }
            if (this.arguments.containsKey("latitude")) {
                bundle.putString("latitude", (String) this.arguments.get("latitude"));
            }
            if (this.arguments.containsKey("longitude")) {
                bundle.putString("longitude", (String) this.arguments.get("longitude"));
            }
            if (this.arguments.containsKey("shortAddress")) {
                bundle.putString("shortAddress", (String) this.arguments.get("shortAddress"));
            }
            // Never true for objects built here, since nothing puts this key, so the destination
            // receives no value for it.
            if (this.arguments.containsKey("fromEstimateFragment")) {
                bundle.putBoolean("fromEstimateFragment", ((Boolean) this.arguments.get("fromEstimateFragment")).booleanValue());
            }
            if (this.arguments.containsKey("fromLocationRequiredFragment")) {
                bundle.putBoolean("fromLocationRequiredFragment", ((Boolean) this.arguments.get("fromLocationRequiredFragment")).booleanValue());
            }
            if (this.arguments.containsKey("validateImageCase")) {
                bundle.putBoolean("validateImageCase", ((Boolean) this.arguments.get("validateImageCase")).booleanValue());
            }
            if (this.arguments.containsKey("imageId")) {
                bundle.putString("imageId", (String) this.arguments.get("imageId"));
            }
            if (this.arguments.containsKey("longAddress")) {
                bundle.putString("longAddress", (String) this.arguments.get("longAddress"));
            }
            return bundle;
        }

        public String getLongitude() {
            return (String) this.arguments.get("longitude");
        }

        public String getShortAddress() {
            return (String) this.arguments.get("shortAddress");
        }

        /**
         * False, the graph's default, unless setValidateImageCase was called.
         */
        public boolean getValidateImageCase() {
            return this.arguments.containsKey("validateImageCase") ? ((Boolean) this.arguments.get("validateImageCase")).booleanValue() : false;
        }

        /**
         * Uses a multiply-by-31 fold over the arguments in the same order equals checks them, with
         * 0 for a null String and 1 or 0 for each flag, then folds in the action id. Key presence
         * is not hashed. Instances that differ only in whether validateImageCase was set to false
         * therefore share a hash while being unequal, which the hashCode contract allows. int
         * overflow wraps silently.
         */
        @Override
        public int hashCode() {
            int i;
            int hash;
            int hash2;
            int hash3;
            int hash4 = 0;
            if (getImageFilePath() != null) {
                i = getImageFilePath().hashCode();
            } else {
                i = 0;
            }
            // 31 + i equals 31 * 1 + i, so the fold is seeded with 1.
            int i2 = 31 + i;
            if (getLatitude() != null) {
                hash = getLatitude().hashCode();
            } else {
                hash = 0;
            }
            int i3 = 31 * i2 + hash;
            if (getLongitude() != null) {
                hash2 = getLongitude().hashCode();
            } else {
                hash2 = 0;
            }
            int i4 = 31 * i3 + hash2;
            if (getShortAddress() != null) {
                hash3 = getShortAddress().hashCode();
            } else {
                hash3 = 0;
            }
            int fromEstimateFragment = 31 * i4 + hash3;
            int i5;
            if (getFromEstimateFragment()) {
                i5 = 1;
            } else {
                i5 = 0;
            }
            // i5 held the fromEstimateFragment bit; it is reused below for the
            // fromLocationRequiredFragment bit before that is folded in.
            int fromLocationRequiredFragment = 31 * fromEstimateFragment + i5;
            if (getFromLocationRequiredFragment()) {
                i5 = 1;
            } else {
                i5 = 0;
            }
            int validateImageCase = getValidateImageCase() ? 1 : 0;
            // Folds fromLocationRequiredFragment, validateImageCase and imageId, in that order,
            // onto the running value.
            int imageId = 31 * (31 * (31 * fromLocationRequiredFragment + i5) + validateImageCase) + (getImageId() != null ? getImageId().hashCode() : 0);
            if (getLongAddress() != null) {
                hash4 = getLongAddress().hashCode();
            }
            // The final multiply by 31 plus the action id completes the fold. With every String
            // null and every flag false, all folded terms are 0, so the result depends only on the
            // action id.
            return ((31 * imageId + hash4) * 31) + getActionId();
        }

        @Override
        public String toString() {
            // Prints getter results, so an absent key and a key holding null both show as null,
            // and an unset flag shows false.
            return "ActionSendDefaultAppraisalFragmentToAddressSearchFragment(actionId=" + getActionId() + "){imageFilePath=" + getImageFilePath() + ", latitude=" + getLatitude() + ", longitude=" + getLongitude() + ", shortAddress=" + getShortAddress() + ", fromEstimateFragment=" + getFromEstimateFragment() + ", fromLocationRequiredFragment=" + getFromLocationRequiredFragment() + ", validateImageCase=" + getValidateImageCase() + ", imageId=" + getImageId() + ", longAddress=" + getLongAddress() + "}";
        }
    }

    /**
     * Action to the estimate destination. All five arguments are required and non-null, so every
     * getter returns a non-null String and getArguments always carries exactly five strings.
     */
    public static class ActionSendDefaultAppraisalFragmentToEstimateFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Each argument is checked just before it is stored. The first null throws
         * IllegalArgumentException naming that argument, and the half-filled object is never
         * returned.
         */
        private ActionSendDefaultAppraisalFragmentToEstimateFragment(String str, String str2, String str3, String str4, String str5) {
            if (str == null) {
                throw new IllegalArgumentException("Argument \"defaultAppraisal\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("defaultAppraisal", str);
            if (str2 == null) {
                throw new IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("latitude", str2);
            if (str3 == null) {
                throw new IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("longitude", str3);
            if (str4 == null) {
                throw new IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("address", str4);
            if (str5 == null) {
                throw new IllegalArgumentException("Argument \"shortAddress\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("shortAddress", str5);
        }

        @Override
        public int getActionId() {
            return R.id.action_sendDefaultAppraisalFragment_to_estimateFragment;
        }

        public String getAddress() {
            return (String) this.arguments.get("address");
        }

        public String getDefaultAppraisal() {
            return (String) this.arguments.get("defaultAppraisal");
        }

        public String getLatitude() {
            return (String) this.arguments.get("latitude");
        }

        /**
         * Uses the same key-presence and value comparison as the address-search action. Since the
         * constructor always stores all five keys, only the values can differ.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || ActionSendDefaultAppraisalFragmentToEstimateFragment.class != obj.getClass()) {
                return false;
            }
            ActionSendDefaultAppraisalFragmentToEstimateFragment actionSendDefaultAppraisalFragmentToEstimateFragment = (ActionSendDefaultAppraisalFragmentToEstimateFragment) obj;
            if (this.arguments.containsKey("defaultAppraisal") != actionSendDefaultAppraisalFragmentToEstimateFragment.arguments.containsKey("defaultAppraisal")) {
                return false;
            }
            if (getDefaultAppraisal() == null ? actionSendDefaultAppraisalFragmentToEstimateFragment.getDefaultAppraisal() != null : !getDefaultAppraisal().equals(actionSendDefaultAppraisalFragmentToEstimateFragment.getDefaultAppraisal())) {
                return false;
            }
            if (this.arguments.containsKey("latitude") != actionSendDefaultAppraisalFragmentToEstimateFragment.arguments.containsKey("latitude")) {
                return false;
            }
            if (getLatitude() == null ? actionSendDefaultAppraisalFragmentToEstimateFragment.getLatitude() != null : !getLatitude().equals(actionSendDefaultAppraisalFragmentToEstimateFragment.getLatitude())) {
                return false;
            }
            if (this.arguments.containsKey("longitude") != actionSendDefaultAppraisalFragmentToEstimateFragment.arguments.containsKey("longitude")) {
                return false;
            }
            if (getLongitude() == null ? actionSendDefaultAppraisalFragmentToEstimateFragment.getLongitude() != null : !getLongitude().equals(actionSendDefaultAppraisalFragmentToEstimateFragment.getLongitude())) {
                return false;
            }
            if (this.arguments.containsKey("address") != actionSendDefaultAppraisalFragmentToEstimateFragment.arguments.containsKey("address")) {
                return false;
            }
            if (getAddress() == null ? actionSendDefaultAppraisalFragmentToEstimateFragment.getAddress() != null : !getAddress().equals(actionSendDefaultAppraisalFragmentToEstimateFragment.getAddress())) {
                return false;
            }
            if (this.arguments.containsKey("shortAddress") != actionSendDefaultAppraisalFragmentToEstimateFragment.arguments.containsKey("shortAddress")) {
                return false;
            }
            if (getShortAddress() == null ? actionSendDefaultAppraisalFragmentToEstimateFragment.getShortAddress() != null : !getShortAddress().equals(actionSendDefaultAppraisalFragmentToEstimateFragment.getShortAddress())) {
                return false;
            }
            if (getActionId() != actionSendDefaultAppraisalFragmentToEstimateFragment.getActionId()) {
                return false;
            }
            return true;
        }

        public String getLongitude() {
            return (String) this.arguments.get("longitude");
        }

        public String getShortAddress() {
            return (String) this.arguments.get("shortAddress");
        }

        /**
         * Folds defaultAppraisal, latitude, longitude, address and shortAddress with multiplier 31
         * from a seed of 1, then the action id, in the same order equals checks them.
         */
        @Override
        public int hashCode() {
            int i;
            int hash;
            int hash2;
            int hash3;
            int hash4 = 0;
            if (getDefaultAppraisal() != null) {
                i = getDefaultAppraisal().hashCode();
            } else {
                i = 0;
            }
            int i2 = 31 + i;
            if (getLatitude() != null) {
                hash = getLatitude().hashCode();
            } else {
                hash = 0;
            }
            int i3 = 31 * i2 + hash;
            if (getLongitude() != null) {
                hash2 = getLongitude().hashCode();
            } else {
                hash2 = 0;
            }
            int i4 = 31 * i3 + hash2;
            if (getAddress() != null) {
                hash3 = getAddress().hashCode();
            } else {
                hash3 = 0;
            }
            int i5 = 31 * i4 + hash3;
            if (getShortAddress() != null) {
                hash4 = getShortAddress().hashCode();
            }
            return ((31 * i5 + hash4) * 31) + getActionId();
        }

        /**
         * The constructor has put all five keys, so every branch runs and the Bundle always has
         * five String entries.
         */
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("defaultAppraisal")) {
                bundle.putString("defaultAppraisal", (String) this.arguments.get("defaultAppraisal"));
            }
            if (this.arguments.containsKey("latitude")) {
                bundle.putString("latitude", (String) this.arguments.get("latitude"));
            }
            if (this.arguments.containsKey("longitude")) {
                bundle.putString("longitude", (String) this.arguments.get("longitude"));
            }
            if (this.arguments.containsKey("address")) {
                bundle.putString("address", (String) this.arguments.get("address"));
            }
            if (this.arguments.containsKey("shortAddress")) {
                bundle.putString("shortAddress", (String) this.arguments.get("shortAddress"));
            }
            return bundle;
        }

        @Override
        public String toString() {
            // Lists the arguments after the action id, in constructor order.
            return "ActionSendDefaultAppraisalFragmentToEstimateFragment(actionId=" + getActionId() + "){defaultAppraisal=" + getDefaultAppraisal() + ", latitude=" + getLatitude() + ", longitude=" + getLongitude() + ", address=" + getAddress() + ", shortAddress=" + getShortAddress() + "}";
        }
    }
}
