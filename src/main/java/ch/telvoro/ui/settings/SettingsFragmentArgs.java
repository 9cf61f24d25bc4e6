/*
 * Reads the settings screen's navigation argument from a Bundle and exposes it as the current real
 * estate ID, with value-based equals, hashCode and toString. The private constructor makes
 * fromBundle the only way to build an instance.
 */
package ch.telvoro.ui.settings;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SettingsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SettingsFragmentArgs() {}

  @SuppressWarnings("unchecked")
  public static SettingsFragmentArgs fromBundle(Bundle bundle) {
    SettingsFragmentArgs __result = new SettingsFragmentArgs();
    // The class loader is set before reading so the Bundle can unparcel its contents.
    bundle.setClassLoader(SettingsFragmentArgs.class.getClassLoader());
    // The key must be present, but its value may be null; a missing key throws
    // IllegalArgumentException.
    if (bundle.containsKey("current_real_estate_id")) {
      String currentRealEstateId;
      currentRealEstateId = bundle.getString("current_real_estate_id");
      __result.arguments.put("current_real_estate_id", currentRealEstateId);
    } else {
      throw new IllegalArgumentException("Required argument \"current_real_estate_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getCurrentRealEstateId() {
    return (String) arguments.get("current_real_estate_id");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    SettingsFragmentArgs that = (SettingsFragmentArgs) object;
    // Key presence is compared apart from the value, so a missing key and a stored null count as
    // different.
    if (arguments.containsKey("current_real_estate_id") != that.arguments.containsKey("current_real_estate_id")) {
      return false;
    }
    if (getCurrentRealEstateId() != null ? !getCurrentRealEstateId().equals(that.getCurrentRealEstateId()) : that.getCurrentRealEstateId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and adds the ID hash after multiplying by 31; a null ID adds 0, giving 31.
    result = 31 * result + (getCurrentRealEstateId() != null ? getCurrentRealEstateId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SettingsFragmentArgs{"
        + "currentRealEstateId=" + getCurrentRealEstateId()
        + "}";
  }
}
