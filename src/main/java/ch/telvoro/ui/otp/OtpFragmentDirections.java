/*
 * Builds the navigation actions that leave the OTP screen. One goes back to registration with the
 * user's entered data and resend count. The other goes to the location-permission screen and
 * carries no arguments. Each action keeps its arguments in a raw HashMap keyed by argument name.
 * getArguments() copies only the keys present into a Bundle with typed puts, and the getters cast
 * the stored objects back, reading absent booleans as false. equals() and hashCode() use those
 * same getters plus the action id, so two actions built from the same values compare equal and
 * hash alike.
 */
package ch.telvoro.ui.otp;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import ch.telvoro.casacheck.R;

import java.util.HashMap;

public class OtpFragmentDirections {
    /**
     * Every required value goes through the constructor. The optional comingBackToEdit flag is
     * added afterwards by chaining setComingBackToEdit() on the returned action.
     */
    public static ActionOtpToRegistration actionOtpToRegistration(String userEmail, String contactPhone, String userFirstName, String userLastName, int resendCount) {
        return new ActionOtpToRegistration(userEmail, contactPhone, userFirstName, userLastName, resendCount);
    }

    public static ActionOtpFragmentToLocationPermissionFragment actionOtpFragmentToLocationPermissionFragment() {
        return new ActionOtpFragmentToLocationPermissionFragment();
    }

    public static class ActionOtpToRegistration implements NavDirections {
        /**
         * The map is raw, so nothing checks value types at compile time. Each value must be stored
         * as the boxed type its getter and getArguments() cast to, or a ClassCastException follows
         * at read time. Whether a key is present also matters, because equals() compares presence
         * separately from value.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Always stores all five keys, including null strings, so their containsKey checks in
         * getArguments() and equals() are true for any instance built here.
         */
        @SuppressWarnings("unchecked")
        private ActionOtpToRegistration(String userEmail, String contactPhone, String userFirstName, String userLastName, int resendCount) {
            arguments.put("userEmail", userEmail);
            arguments.put("contactPhone", contactPhone);
            arguments.put("userFirstName", userFirstName);
            arguments.put("userLastName", userLastName);
            // Autoboxed to Integer; the getter and getArguments() cast it back, so the stored type must stay
            // Integer.
            arguments.put("resendCount", resendCount);
        }

        /**
         * Stores a Boolean, which is the type getArguments() and getComingBackToEdit() cast to.
         * Returns this so the call can be chained onto the factory result.
         */
        @SuppressWarnings("unchecked")
        public ActionOtpToRegistration setComingBackToEdit(boolean comingBackToEdit) {
            arguments.put("comingBackToEdit", comingBackToEdit);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // Each key is written only when the map holds it. An optional flag that was never set
            // is left out of the Bundle entirely, rather than being written as false, so the
            // receiving side applies its own default.
            Bundle __result = new Bundle();
            if (arguments.containsKey("comingBackToEdit")) {
                boolean comingBackToEdit = (Boolean) arguments.get("comingBackToEdit");
                __result.putBoolean("comingBackToEdit", comingBackToEdit);
            }
            if (arguments.containsKey("userEmail")) {
                String userEmail = (String) arguments.get("userEmail");
                __result.putString("userEmail", userEmail);
            }
            if (arguments.containsKey("contactPhone")) {
                String contactPhone = (String) arguments.get("contactPhone");
                __result.putString("contactPhone", contactPhone);
            }
            if (arguments.containsKey("userFirstName")) {
                String userFirstName = (String) arguments.get("userFirstName");
                __result.putString("userFirstName", userFirstName);
            }
            if (arguments.containsKey("userLastName")) {
                String userLastName = (String) arguments.get("userLastName");
                __result.putString("userLastName", userLastName);
            }
            if (arguments.containsKey("registerWithoutLocation")) {
                boolean registerWithoutLocation = (Boolean) arguments.get("registerWithoutLocation");
                __result.putBoolean("registerWithoutLocation", registerWithoutLocation);
            }
            if (arguments.containsKey("resendCount")) {
                // Unboxing needs a non-null Integer here. The constructor always puts an autoboxed
                // int, so the value is never null for an instance created through the factory.
                int resendCount = (Integer) arguments.get("resendCount");
                __result.putInt("resendCount", resendCount);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The id names the action in the navigation graph, and the NavController uses it to
            // choose the destination when navigate() receives this object.
            return R.id.action_OtpToRegistration;
        }

        @SuppressWarnings("unchecked")
        public boolean getComingBackToEdit() {
            // Reads false when the key was never set, so callers cannot tell an explicit false
            // from an absent flag through this getter.
            return arguments.containsKey("comingBackToEdit") ? (Boolean) arguments.get("comingBackToEdit") : false;
        }

        @SuppressWarnings("unchecked")
        public String getUserEmail() {
            // Returns whatever the factory was given, including null. The string is not checked or
            // trimmed here.
            return (String) arguments.get("userEmail");
        }

        @SuppressWarnings("unchecked")
        public String getContactPhone() {
            return (String) arguments.get("contactPhone");
        }

        @SuppressWarnings("unchecked")
        public String getUserFirstName() {
            return (String) arguments.get("userFirstName");
        }

        @SuppressWarnings("unchecked")
        public String getUserLastName() {
            return (String) arguments.get("userLastName");
        }

        @SuppressWarnings("unchecked")
        public boolean getRegisterWithoutLocation() {
            return arguments.containsKey("registerWithoutLocation") ? (Boolean) arguments.get("registerWithoutLocation") : false;
        }

        @SuppressWarnings("unchecked")
        public int getResendCount() {
            // The cast unboxes the stored Integer. This relies on the constructor having put the
            // key, which it always does.
            return (Integer) arguments.get("resendCount");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || ActionOtpToRegistration.class != object.getClass()) {
                return false;
            }

            ActionOtpToRegistration that = (ActionOtpToRegistration) object;
            // Presence is checked before value. An action whose flag was explicitly set to false
            // is therefore not equal to one where it was never set, even though both getters
            // return false.
            if (arguments.containsKey("comingBackToEdit") != that.arguments.containsKey("comingBackToEdit")) {
                return false;
            }
            if (getComingBackToEdit() != that.getComingBackToEdit()) {
                return false;
            }
            if (arguments.containsKey("userEmail") != that.arguments.containsKey("userEmail")) {
                return false;
            }
            // Null-safe comparison: two null emails match, while a null and a non-null email do
            // not.
            if (getUserEmail() != null ? !getUserEmail().equals(that.getUserEmail()) : that.getUserEmail() != null) {
                return false;
            }
            if (arguments.containsKey("contactPhone") != that.arguments.containsKey("contactPhone")) {
                return false;
            }
            if (getContactPhone() != null ? !getContactPhone().equals(that.getContactPhone()) : that.getContactPhone() != null) {
                return false;
            }
            if (arguments.containsKey("userFirstName") != that.arguments.containsKey("userFirstName")) {
                return false;
            }
            if (getUserFirstName() != null ? !getUserFirstName().equals(that.getUserFirstName()) : that.getUserFirstName() != null) {
                return false;
            }
            if (arguments.containsKey("userLastName") != that.arguments.containsKey("userLastName")) {
                return false;
            }
            if (getUserLastName() != null ? !getUserLastName().equals(that.getUserLastName()) : that.getUserLastName() != null) {
                return false;
            }
            if (arguments.containsKey("registerWithoutLocation") != that.arguments.containsKey("registerWithoutLocation")) {
                return false;
            }
            if (getRegisterWithoutLocation() != that.getRegisterWithoutLocation()) {
                return false;
            }
            if (arguments.containsKey("resendCount") != that.arguments.containsKey("resendCount")) {
                return false;
            }
            if (getResendCount() != that.getResendCount()) {
                return false;
            }
            // The action id is the same constant for every instance of this class, so once all
            // arguments match this check returns true.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Combines the fields in a fixed order with the usual 31 multiplier. Booleans
            // contribute 1 or 0. An absent flag and an explicit false hash the same, which the
            // equals contract allows because only equal objects must share a hash.
            int result = 1;
            result = 31 * result + (getComingBackToEdit() ? 1 : 0);
            result = 31 * result + (getUserEmail() != null ? getUserEmail().hashCode() : 0);
            result = 31 * result + (getContactPhone() != null ? getContactPhone().hashCode() : 0);
            result = 31 * result + (getUserFirstName() != null ? getUserFirstName().hashCode() : 0);
            result = 31 * result + (getUserLastName() != null ? getUserLastName().hashCode() : 0);
            result = 31 * result + (getRegisterWithoutLocation() ? 1 : 0);
            result = 31 * result + getResendCount();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints getter values, so absent flags show as false. Null strings print as the text
            // null.
            return "ActionOtpToRegistration(actionId=" + getActionId() + "){" +
                    "comingBackToEdit=" + getComingBackToEdit() +
                    ", userEmail=" + getUserEmail() +
                "" +
                    ", contactPhone=" + getContactPhone() +
                "" +
                    ", userFirstName=" + getUserFirstName() +
                "" +
                    ", userLastName=" + getUserLastName() +
                "" +
                    ", registerWithoutLocation=" + getRegisterWithoutLocation() +
                "" +
                    ", resendCount=" + getResendCount() +
                "}";
        }
    }

    /**
     * Action to the location-permission screen. No setter exists, so its map stays empty and getArguments()
     * returns an empty bundle.
     */
    public static class ActionOtpFragmentToLocationPermissionFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionOtpFragmentToLocationPermissionFragment() {
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("askPermission")) {
                boolean askPermission = (Boolean) arguments.get("askPermission");
                __result.putBoolean("askPermission", askPermission);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_otpFragment_to_locationPermissionFragment;
        }

        @SuppressWarnings("unchecked")
        public boolean getAskPermission() {
            // Reads false when the key is absent, which is always the case for an instance built
            // by the factory above.
            return arguments.containsKey("askPermission") ? (Boolean) arguments.get("askPermission") : false;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || ActionOtpFragmentToLocationPermissionFragment.class != object.getClass()) {
                return false;
            }

            ActionOtpFragmentToLocationPermissionFragment that = (ActionOtpFragmentToLocationPermissionFragment) object;
            // Both maps are empty for instances built by the factory, so this presence check and
            // the value check after it both pass.
            if (arguments.containsKey("askPermission") != that.arguments.containsKey("askPermission")) {
                return false;
            }
            if (getAskPermission() != that.getAskPermission()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With the flag absent, the result is 31 * 1 + 0 = 31. Then 31 * 31 + actionId gives
            // 961 + actionId, the same for every instance.
            result = 31 * result + (getAskPermission() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionOtpFragmentToLocationPermissionFragment(actionId=" + getActionId() + "){" +
                    "askPermission=" + getAskPermission() +
                "}";
        }
    }
}
