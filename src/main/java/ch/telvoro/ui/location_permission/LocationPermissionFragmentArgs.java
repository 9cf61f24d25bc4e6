/*
 * Reads LocationPermissionFragment's navigation arguments from a Bundle into a map and gives
 * value-based equality, hashing and text for its single askPermission flag.
 */
package ch.telvoro.ui.location_permission;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LocationPermissionFragmentArgs implements NavArgs {
  /**
   * Holds only keys found in the bundle, so askPermission is absent when the caller did not supply
   * it.
   */
  private final HashMap values = new HashMap();

  private LocationPermissionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static LocationPermissionFragmentArgs fromBundle(Bundle bundle) {
    LocationPermissionFragmentArgs __result = new LocationPermissionFragmentArgs();
    // The class loader is set before any read so that parcelable values in the bundle can be
    // unmarshalled.
    bundle.setClassLoader(LocationPermissionFragmentArgs.class.getClassLoader());
    // Only a present key is copied, so an absent flag stays absent instead of being stored as
    // false.
    if (bundle.containsKey("askPermission")) {
      boolean askPermission;
      askPermission = bundle.getBoolean("askPermission");
      __result.values.put("askPermission", askPermission);
    }
    return __result;
  }

  public boolean getAskPermission() {
    return (boolean) values.get("askPermission");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LocationPermissionFragmentArgs that = (LocationPermissionFragmentArgs) object;
    // Presence is compared before value, so one instance with the key and one without are never
    // equal.
    if (values.containsKey("askPermission") != that.values.containsKey("askPermission")) {
      return false;
    }
    if (getAskPermission() != that.getAskPermission()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With the flag true the result is 31*1+1 = 32; with false it is 31.
    result = 31 * result + (getAskPermission() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LocationPermissionFragmentArgs{"
        + "askPermission=" + getAskPermission()
        + "}";
  }
}
