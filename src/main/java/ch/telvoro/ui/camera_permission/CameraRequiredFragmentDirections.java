/*
 * Builds the actions that leave the camera-required screen: one has no arguments and goes to the
 * camera, and the other goes to address search. The address-search action stores its five
 * constructor strings in a map keyed by name. Four further keys are read by getArguments, the
 * getters, equals, hashCode and toString: the two origin flags, validateImageCase and imageId.
 * Nothing in this class ever puts those four keys, so they stay absent and read as false or null.
 */
package ch.telvoro.ui.camera_permission;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import ch.telvoro.casacheck.R;

import java.util.HashMap;

public class CameraRequiredFragmentDirections {
  public static NavDirections actionCameraRequiredToCamera() {
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_CameraRequiredToCamera);
  }

  /**
   * This action has no setters, so the five strings fixed here are the only values it ever
   * carries.
   */
  public static ActionCameraRequiredToAddressSearch actionCameraRequiredToAddressSearch(
      String imageFilePath, String latitude, String longitude,
      String shortAddress, String longAddress) {
    return new ActionCameraRequiredToAddressSearch(imageFilePath, latitude, longitude, shortAddress, longAddress);
  }

  public static class ActionCameraRequiredToAddressSearch implements NavDirections {
    /**
     * Only the five constructor keys are ever present; presence, not value, decides what
     * getArguments writes and what equals compares first.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCameraRequiredToAddressSearch(String imageFilePath,
        String latitude, String longitude, String shortAddress,
        String longAddress) {
      this.arguments.put("imageFilePath", imageFilePath);
      this.arguments.put("latitude", latitude);
      this.arguments.put("longitude", longitude);
      this.arguments.put("shortAddress", shortAddress);
      this.arguments.put("longAddress", longAddress);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Keys are copied in a fixed order and only when present, so the four keys never stored here
      // are left out of the Bundle.
      Bundle __result = new Bundle();
      if (arguments.containsKey("imageFilePath")) {
        String imageFilePath = (String) arguments.get("imageFilePath");
        __result.putString("imageFilePath", imageFilePath);
      }
      if (arguments.containsKey("latitude")) {
        String latitude = (String) arguments.get("latitude");
        __result.putString("latitude", latitude);
      }
      if (arguments.containsKey("longitude")) {
        String longitude = (String) arguments.get("longitude");
        __result.putString("longitude", longitude);
      }
      if (arguments.containsKey("shortAddress")) {
        String shortAddress = (String) arguments.get("shortAddress");
        __result.putString("shortAddress", shortAddress);
      }
      if (arguments.containsKey("fromEstimateFragment")) {
        boolean fromEstimateFragment = (boolean) arguments.get("fromEstimateFragment");
        __result.putBoolean("fromEstimateFragment", fromEstimateFragment);
      }
      if (arguments.containsKey("fromLocationRequiredFragment")) {
        boolean fromLocationRequiredFragment = (boolean) arguments.get("fromLocationRequiredFragment");
        __result.putBoolean("fromLocationRequiredFragment", fromLocationRequiredFragment);
      }
      if (arguments.containsKey("validateImageCase")) {
        boolean validateImageCase = (boolean) arguments.get("validateImageCase");
        __result.putBoolean("validateImageCase", validateImageCase);
      }
      if (arguments.containsKey("imageId")) {
        String imageId = (String) arguments.get("imageId");
        __result.putString("imageId", imageId);
      }
      if (arguments.containsKey("longAddress")) {
        String longAddress = (String) arguments.get("longAddress");
        __result.putString("longAddress", longAddress);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public String getImageFilePath() {
      return (String) arguments.get("imageFilePath");
    }

    @SuppressWarnings("unchecked")
    public String getLatitude() {
      return (String) arguments.get("latitude");
    }

    @SuppressWarnings("unchecked")
    public String getLongitude() {
      return (String) arguments.get("longitude");
    }

    @SuppressWarnings("unchecked")
    public String getShortAddress() {
      return (String) arguments.get("shortAddress");
    }

    @SuppressWarnings("unchecked")
    public boolean isFromEstimateFragment() {
      // No setter exists for this key, so the graph's default, false, is returned.
      return arguments.containsKey("fromEstimateFragment") ? (boolean) arguments.get("fromEstimateFragment") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean isFromLocationRequiredFragment() {
      return arguments.containsKey("fromLocationRequiredFragment") ? (boolean) arguments.get("fromLocationRequiredFragment") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean isValidateImageCase() {
      return arguments.containsKey("validateImageCase") ? (boolean) arguments.get("validateImageCase") : false;
    }

    public String getImageId() {
      // Always null from this class, since no code here stores imageId.
      return (String) arguments.get("imageId");
    }

    public String getLongAddress() {
      return (String) arguments.get("longAddress");
    }

    @Override
    public int getActionId() {
      return R.id.action_CameraRequiredToAddressSearch;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // getClass is compared instead of instanceof, so subclasses never compare equal.
      if (object != null && getClass() == object.getClass()) {
        ActionCameraRequiredToAddressSearch that = (ActionCameraRequiredToAddressSearch) object;
        if (arguments.containsKey("imageFilePath") != that.arguments.containsKey("imageFilePath")) {
          return false;
        }
        if (getImageFilePath() != null ? !getImageFilePath().equals(that.getImageFilePath()) : that.getImageFilePath() != null) {
          return false;
        }
        if (arguments.containsKey("latitude") != that.arguments.containsKey("latitude")) {
          return false;
        }
        if (getLatitude() != null ? !getLatitude().equals(that.getLatitude()) : that.getLatitude() != null) {
          return false;
        }
        if (arguments.containsKey("longitude") != that.arguments.containsKey("longitude")) {
          return false;
        }
        if (getLongitude() != null ? !getLongitude().equals(that.getLongitude()) : that.getLongitude() != null) {
          return false;
        }
        if (arguments.containsKey("shortAddress") != that.arguments.containsKey("shortAddress")) {
          return false;
        }
        if (getShortAddress() != null ? !getShortAddress().equals(that.getShortAddress()) : that.getShortAddress() != null) {
          return false;
        }
        // The four never-stored keys are absent on both sides, so for two instances of this class
        // these presence and value checks always pass.
        if (arguments.containsKey("fromEstimateFragment") != that.arguments.containsKey("fromEstimateFragment")) {
          return false;
        }
        if (isFromEstimateFragment() != that.isFromEstimateFragment()) {
          return false;
        }
        if (arguments.containsKey("fromLocationRequiredFragment") != that.arguments.containsKey("fromLocationRequiredFragment")) {
          return false;
        }
        if (isFromLocationRequiredFragment() != that.isFromLocationRequiredFragment()) {
          return false;
        }
        if (arguments.containsKey("validateImageCase") != that.arguments.containsKey("validateImageCase")) {
          return false;
        }
        if (isValidateImageCase() != that.isValidateImageCase()) {
          return false;
        }
        if (arguments.containsKey("imageId") != that.arguments.containsKey("imageId")) {
          return false;
        }
        if (getImageId() != null ? !getImageId().equals(that.getImageId()) : that.getImageId() != null) {
          return false;
        }
        if (arguments.containsKey("longAddress") != that.arguments.containsKey("longAddress")) {
          return false;
        }
        if (getLongAddress() != null ? !getLongAddress().equals(that.getLongAddress()) : that.getLongAddress() != null) {
          return false;
        }
        if (getActionId() != that.getActionId()) {
          return false;
        }
        return true;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Nine argument terms and then the action id, each step multiplying by 31 with silent int
      // wrap. The four keys that are never stored add 0 or false; for example, after the first
      // term the result is 31 plus the image path's hash, or just 31 if the path is null.
      int result = 1;
      result = 31 * result + (getImageFilePath() != null ? getImageFilePath().hashCode() : 0);
      result = 31 * result + (getLatitude() != null ? getLatitude().hashCode() : 0);
      result = 31 * result + (getLongitude() != null ? getLongitude().hashCode() : 0);
      result = 31 * result + (getShortAddress() != null ? getShortAddress().hashCode() : 0);
      result = 31 * result + (isFromEstimateFragment() ? 1 : 0);
      result = 31 * result + (isFromLocationRequiredFragment() ? 1 : 0);
      result = 31 * result + (isValidateImageCase() ? 1 : 0);
      result = 31 * result + (getImageId() != null ? getImageId().hashCode() : 0);
      result = 31 * result + (getLongAddress() != null ? getLongAddress().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Absent keys print through their getters as null or false, the same as explicit null
      // values.
      return "ActionCameraRequiredToAddressSearch(actionId=" + getActionId() + "){"
          + "imageFilePath=" + getImageFilePath()
          + ", latitude=" + getLatitude()
          + ", longitude=" + getLongitude()
          + ", shortAddress=" + getShortAddress()
          + ", fromEstimateFragment=" + isFromEstimateFragment()
          + ", fromLocationRequiredFragment=" + isFromLocationRequiredFragment()
          + ", validateImageCase=" + isValidateImageCase()
          + ", imageId=" + getImageId()
          + ", longAddress=" + getLongAddress()
          + "}";
    }
  }
}
