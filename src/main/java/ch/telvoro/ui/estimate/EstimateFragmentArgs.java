/*
 * Reads the estimate screen's five string arguments from a Bundle and exposes them through
 * getters. fromBundle is the only way to make an instance. It checks each key in turn and throws
 * IllegalArgumentException on the first one that is missing or null, so every getter of a returned
 * object yields a non-null string.
 */
package ch.telvoro.ui.estimate;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments of the estimate screen: the appraisal JSON, the coordinates as text and the
 * long and short address, all required and non-null.
 */
public class EstimateFragmentArgs implements NavArgs {
  /**
   * A raw map keyed by argument name; only fromBundle writes it, and each value is a String.
   */
  private final HashMap arguments = new HashMap();

  private EstimateFragmentArgs() {}

  @SuppressWarnings("unchecked")
  public static EstimateFragmentArgs fromBundle(Bundle bundle) {
    EstimateFragmentArgs __result = new EstimateFragmentArgs();
    // The class loader is set before any read, so the bundle can unmarshal its values with the
    // app's classes.
    bundle.setClassLoader(EstimateFragmentArgs.class.getClassLoader());
    // A key present with a null value is rejected separately from a missing key, so the two errors
    // read differently.
    if (bundle.containsKey("defaultAppraisal")) {
      String defaultAppraisal;
      defaultAppraisal = bundle.getString("defaultAppraisal");
      if (defaultAppraisal == null) {
        throw new IllegalArgumentException("Argument \"defaultAppraisal\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("defaultAppraisal", defaultAppraisal);
    } else {
      throw new IllegalArgumentException("Required argument \"defaultAppraisal\" is missing and does not have an android:defaultValue");
    }
    // The checks run in a fixed order, so a bundle lacking both latitude and address reports
    // latitude.
    if (bundle.containsKey("latitude")) {
      String latitude;
      latitude = bundle.getString("latitude");
      if (latitude == null) {
        throw new IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("latitude", latitude);
    } else {
      throw new IllegalArgumentException("Required argument \"latitude\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("longitude")) {
      String longitude;
      longitude = bundle.getString("longitude");
      if (longitude == null) {
        throw new IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("longitude", longitude);
    } else {
      throw new IllegalArgumentException("Required argument \"longitude\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("address")) {
      String address;
      address = bundle.getString("address");
      if (address == null) {
        throw new IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("address", address);
    } else {
      throw new IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("shortAddress")) {
      String shortAddress;
      shortAddress = bundle.getString("shortAddress");
      if (shortAddress == null) {
        throw new IllegalArgumentException("Argument \"shortAddress\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("shortAddress", shortAddress);
    } else {
      throw new IllegalArgumentException("Required argument \"shortAddress\" is missing and does not have an android:defaultValue");
    }
    // Reached only when all five keys held non-null strings.
    return __result;
  }

  /**
   * The casts rely on fromBundle having stored a String under each key.
   */
  public String getDefaultAppraisal() {
    return (String) arguments.get("defaultAppraisal");
  }

  public String getLatitude() {
    return (String) arguments.get("latitude");
  }

  public String getLongitude() {
    return (String) arguments.get("longitude");
  }

  public String getAddress() {
    return (String) arguments.get("address");
  }

  public String getShortAddress() {
    return (String) arguments.get("shortAddress");
  }
}
