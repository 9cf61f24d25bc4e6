/*
 * Builds the navigation request that moves from the registration screen to the one-time-code
 * screen. actionToOtpFragment passes its six values to the private constructor of the nested
 * action, which rejects null strings and stores the values in a map. The navigation component then
 * reads getActionId for the destination and getArguments for the Bundle it hands over. equals and
 * hashCode cover the values plus the action id, so two actions built from the same values compare
 * equal.
 */
package ch.telvoro.ui.registration;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import ch.telvoro.casacheck.R;

import java.util.HashMap;

public class RegistrationFragmentDirections {
  /**
   * Parameter names differ from the stored keys: emailAddress is stored under userEmail and
   * contactphone under contactPhone, with the values passed in the same positional order.
   */
  public static ActionRegistrationFragmentToOtpFragment actionToOtpFragment(
      String emailAddress, String deviceId, String contactphone, String userFirstName,
      String userLastName, int resendCount) {
    return new ActionRegistrationFragmentToOtpFragment(emailAddress,
        deviceId, contactphone, userFirstName, userLastName, resendCount);
  }

  /**
   * Fixed once built: the constructor fills the map, and no method changes it afterwards.
   */
  public static class ActionRegistrationFragmentToOtpFragment implements NavDirections {
    /**
     * Map from argument name to boxed value; these key names are the ones getArguments writes into
     * the Bundle, so the receiving screen must read those same names.
     */
    private final HashMap arguments = new HashMap();

    private ActionRegistrationFragmentToOtpFragment(
        String userEmail, String deviceId, String contactPhone,
        String userFirstName, String userLastName, int resendCount) {
      // Each string is checked before it is stored. A null throws IllegalArgumentException naming
      // the argument, and no action is returned. An empty string is accepted.
      if (userEmail == null) {
        throw new IllegalArgumentException("Argument \"userEmail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userEmail", userEmail);
      if (deviceId == null) {
        throw new IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("deviceId", deviceId);
      if (contactPhone == null) {
        throw new IllegalArgumentException("Argument \"contactPhone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contactPhone", contactPhone);
      if (userFirstName == null) {
        throw new IllegalArgumentException("Argument \"userFirstName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userFirstName", userFirstName);
      if (userLastName == null) {
        throw new IllegalArgumentException("Argument \"userLastName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userLastName", userLastName);
      // resendCount is a primitive int, so it needs no null check; any value, including zero or a
      // negative count, is stored.
      this.arguments.put("resendCount", resendCount);
    }

    @Override
    public Bundle getArguments() {
      // Builds a fresh Bundle on every call, writing a key only when the map holds it; strings go
      // in with putString and the count with putInt, so the receiver must read the count as an
      // int.
      Bundle __result = new Bundle();
      if (arguments.containsKey("registerUserInputParameters")) {
        String registerUserInputParameters = (String) arguments.get("registerUserInputParameters");
        __result.putString("registerUserInputParameters", registerUserInputParameters);
      }
      if (arguments.containsKey("userEmail")) {
        String userEmail = (String) arguments.get("userEmail");
        __result.putString("userEmail", userEmail);
      }
      if (arguments.containsKey("deviceId")) {
        String deviceId = (String) arguments.get("deviceId");
        __result.putString("deviceId", deviceId);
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
      if (arguments.containsKey("resendCount")) {
        // Unboxes the stored Integer; the constructor always stores this key, so this branch runs
        // for every action built through actionToOtpFragment.
        int resendCount = (int) arguments.get("resendCount");
        __result.putInt("resendCount", resendCount);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action, also folded into equals and hashCode.
      return R.id.action_RegistrationFragment_to_OtpFragment;
    }

    @SuppressWarnings("unchecked")
    public String getContactPhone() {
      return (String) arguments.get("contactPhone");
    }

    @SuppressWarnings("unchecked")
    public String getDeviceId() {
      return (String) arguments.get("deviceId");
    }

    @SuppressWarnings("unchecked")
    public String getRegisterUserInputParameters() {
      return (String) arguments.get("registerUserInputParameters");
    }

    @Override
    public boolean equals(Object object) {
      // Same-instance shortcut, then an exact class check, so a subclass or any other
      // NavDirections never compares equal.
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRegistrationFragmentToOtpFragment that = (ActionRegistrationFragmentToOtpFragment) object;
      // Presence and then value are compared for each argument in turn, returning false at the
      // first difference.
      if (arguments.containsKey("registerUserInputParameters") != that.arguments.containsKey("registerUserInputParameters")) {
        return false;
      }
      if (getRegisterUserInputParameters() != null ? !getRegisterUserInputParameters().equals(that.getRegisterUserInputParameters()) : that.getRegisterUserInputParameters() != null) {
        return false;
      }
      if (arguments.containsKey("userEmail") != that.arguments.containsKey("userEmail")) {
        return false;
      }
      if (getUserEmail() != null ? !getUserEmail().equals(that.getUserEmail()) : that.getUserEmail() != null) {
        return false;
      }
      if (arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
        return false;
      }
      if (getDeviceId() != null ? !getDeviceId().equals(that.getDeviceId()) : that.getDeviceId() != null) {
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
      if (arguments.containsKey("resendCount") != that.arguments.containsKey("resendCount")) {
        return false;
      }
      if (getResendCount() != that.getResendCount()) {
        return false;
      }
      // getActionId returns one constant for every instance, so this last check passes whenever
      // all the checks above do.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @SuppressWarnings("unchecked")
    public int getResendCount() {
      // Unboxes the stored Integer; the constructor always puts this key, so the cast finds a
      // value.
      return (int) arguments.get("resendCount");
    }

    @SuppressWarnings("unchecked")
    public String getUserEmail() {
      return (String) arguments.get("userEmail");
    }

    @SuppressWarnings("unchecked")
    public String getUserFirstName() {
      return (String) arguments.get("userFirstName");
    }

    @Override
    public int hashCode() {
      // Folds the values with multiplier 31 in the same order as equals, with null strings
      // counting as 0 and the action id last; a resendCount of 2, for example, makes that step 31
      // * previous + 2.
      int result = 1;
      result = 31 * result + (getRegisterUserInputParameters() != null ? getRegisterUserInputParameters().hashCode() : 0);
      result = 31 * result + (getUserEmail() != null ? getUserEmail().hashCode() : 0);
      result = 31 * result + (getDeviceId() != null ? getDeviceId().hashCode() : 0);
      result = 31 * result + (getContactPhone() != null ? getContactPhone().hashCode() : 0);
      result = 31 * result + (getUserFirstName() != null ? getUserFirstName().hashCode() : 0);
      result = 31 * result + (getUserLastName() != null ? getUserLastName().hashCode() : 0);
      result = 31 * result + getResendCount();
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    public String getUserLastName() {
      return (String) arguments.get("userLastName");
    }

    @Override
    public String toString() {
      // Prints the action id followed by every value read through the getters; absent or null
      // strings show as null.
      return "ActionRegistrationFragmentToOtpFragment(actionId=" + getActionId() + "){"
          + "registerUserInputParameters=" + getRegisterUserInputParameters()
          + ", userEmail=" + getUserEmail()
          + ", deviceId=" + getDeviceId()
          + ", contactPhone=" + getContactPhone()
          + ", userFirstName=" + getUserFirstName()
          + ", userLastName=" + getUserLastName()
          + ", resendCount=" + getResendCount()
          + "}";
    }
  }
}
