/*
 * Holds the seven navigation arguments a registration screen receives, parsed once from a Bundle
 * by fromBundle into a private map that every getter reads. The private constructor leaves
 * fromBundle as the only way to build an instance, so each instance either holds all seven keys or
 * was never returned because a required key was missing. equals, hashCode and toString all go
 * through the getters and so rely on that full map; the boolean and int getters unbox their values
 * and would fail on an absent key.
 */
package ch.telvoro.ui.registration;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RegistrationFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value; fromBundle writes it once and, with no setters,
   * nothing changes it afterwards.
   */
  private final HashMap arguments = new HashMap();

  private RegistrationFragmentArgs() {
  }

  /**
   * Email, phone, first name, last name and resend count are required and throw when absent; the
   * two flags are optional and default to false, as in the graph.
   */
  public static RegistrationFragmentArgs fromBundle(Bundle bundle) {
    RegistrationFragmentArgs __result = new RegistrationFragmentArgs();
    // Sets the class loader on the caller's own Bundle, so the caller's object is changed as well
    // as read.
    bundle.setClassLoader(RegistrationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("comingBackToEdit")) {
      // getBoolean runs only when the key exists; an absent key takes false, so this optional flag
      // never causes a throw.
      boolean comingBackToEdit = bundle.getBoolean("comingBackToEdit");
      __result.arguments.put("comingBackToEdit", comingBackToEdit);
    } else {
      __result.arguments.put("comingBackToEdit", false);
    }
    if (bundle.containsKey("userEmail")) {
      String userEmail;
      // getString yields null when the key is present but maps to null, so a required key can
      // still store null; the getters, equals, hashCode and toString all accept that.
      userEmail = bundle.getString("userEmail");
      __result.arguments.put("userEmail", userEmail);
    } else {
      throw new IllegalArgumentException("Required argument \"userEmail\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("contactPhone")) {
      String contactPhone;
      contactPhone = bundle.getString("contactPhone");
      __result.arguments.put("contactPhone", contactPhone);
    } else {
      throw new IllegalArgumentException("Required argument \"contactPhone\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("userFirstName")) {
      String userFirstName;
      userFirstName = bundle.getString("userFirstName");
      __result.arguments.put("userFirstName", userFirstName);
    } else {
      throw new IllegalArgumentException("Required argument \"userFirstName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("userLastName")) {
      String userLastName;
      userLastName = bundle.getString("userLastName");
      __result.arguments.put("userLastName", userLastName);
    } else {
      throw new IllegalArgumentException("Required argument \"userLastName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("registerWithoutLocation")) {
      boolean registerWithoutLocation = bundle.getBoolean("registerWithoutLocation");
      __result.arguments.put("registerWithoutLocation", registerWithoutLocation);
    } else {
      __result.arguments.put("registerWithoutLocation", false);
    }
    if (bundle.containsKey("resendCount")) {
      int resendCount;
      // Kept boxed as an Integer in the map and unboxed again by getResendCount.
      resendCount = bundle.getInt("resendCount");
      __result.arguments.put("resendCount", resendCount);
    } else {
      throw new IllegalArgumentException("Required argument \"resendCount\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean isComingBackToEdit() {
    // Casts and unboxes the Boolean that fromBundle stored; fromBundle always stores this key, so
    // a value is found.
    return (boolean) arguments.get("comingBackToEdit");
  }

  @SuppressWarnings("unchecked")
  public String getContactPhone() {
    return (String) arguments.get("contactPhone");
  }

  @SuppressWarnings("unchecked")
  public boolean isRegisterWithoutLocation() {
    return (boolean) arguments.get("registerWithoutLocation");
  }

  @SuppressWarnings("unchecked")
  public int getResendCount() {
    return (int) arguments.get("resendCount");
  }

  @SuppressWarnings("unchecked")
  public String getUserEmail() {
    return (String) arguments.get("userEmail");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RegistrationFragmentArgs that = (RegistrationFragmentArgs) object;
    // Each argument is compared first for presence, then by value, stopping at the first
    // difference; for instances from fromBundle every key is present on both sides, so the value
    // checks decide.
    if (arguments.containsKey("comingBackToEdit") != that.arguments.containsKey("comingBackToEdit")) {
      return false;
    }
    if (isComingBackToEdit() != that.isComingBackToEdit()) {
      return false;
    }
    if (arguments.containsKey("userEmail") != that.arguments.containsKey("userEmail")) {
      return false;
    }
    // Null-tolerant string comparison: two nulls count as equal, and a null against a non-null
    // does not.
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
    if (isRegisterWithoutLocation() != that.isRegisterWithoutLocation()) {
      return false;
    }
    if (arguments.containsKey("resendCount") != that.arguments.containsKey("resendCount")) {
      return false;
    }
    if (getResendCount() != that.getResendCount()) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  public String getUserFirstName() {
    return (String) arguments.get("userFirstName");
  }

  @SuppressWarnings("unchecked")
  public String getUserLastName() {
    return (String) arguments.get("userLastName");
  }

  @Override
  public int hashCode() {
    // Folds the seven values in declaration order with multiplier 31, booleans as 1 or 0 and null
    // strings as 0; for example, with comingBackToEdit true the first step gives 31 * 1 + 1 = 32.
    // Overflow simply wraps.
    int result = 1;
    result = 31 * result + (isComingBackToEdit() ? 1 : 0);
    result = 31 * result + (getUserEmail() != null ? getUserEmail().hashCode() : 0);
    result = 31 * result + (getContactPhone() != null ? getContactPhone().hashCode() : 0);
    result = 31 * result + (getUserFirstName() != null ? getUserFirstName().hashCode() : 0);
    result = 31 * result + (getUserLastName() != null ? getUserLastName().hashCode() : 0);
    result = 31 * result + (isRegisterWithoutLocation() ? 1 : 0);
    result = 31 * result + getResendCount();
    return result;
  }

  @Override
  public String toString() {
    // Prints every value through the getters; null strings print as null.
    return "RegistrationFragmentArgs{"
        + "comingBackToEdit=" + isComingBackToEdit()
        + ", userEmail=" + getUserEmail()
        + ", contactPhone=" + getContactPhone()
        + ", userFirstName=" + getUserFirstName()
        + ", userLastName=" + getUserLastName()
        + ", registerWithoutLocation=" + isRegisterWithoutLocation()
        + ", resendCount=" + getResendCount()
        + "}";
  }
}
