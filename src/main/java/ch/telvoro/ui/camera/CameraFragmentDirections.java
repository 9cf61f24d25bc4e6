/*
 * Builds the navigation actions that leave the camera screen: one action carries no arguments, and
 * the other carries appraisal parameters, coordinates and an image path to the send-appraisal
 * destination. The argument-carrying action keeps its values in a map keyed by argument name. The
 * constructor fills six keys, the setters add or overwrite keys, and getArguments copies whichever
 * keys are present into a Bundle for the navigation component. equals and hashCode look at key
 * presence, values and action id, so two actions built with the same inputs compare equal.
 */
package ch.telvoro.ui.camera;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;

import ch.telvoro.casacheck.R;

import java.util.HashMap;

/**
 * Holds only static factories; callers take the returned action and hand it to a NavController.
 */
public class CameraFragmentDirections {
  /**
   * Action with no arguments; its bundle comes from the ActionOnlyNavDirections wrapper around the action id.
   */
  public static androidx.navigation.NavDirections actionCameraToCameraRequired() {
    return new ActionOnlyNavDirections(R.id.action_CameraToCameraRequired);
  }

  /**
   * All six strings must be supplied here, nulls included; validateImageCase is the one argument
   * left out, and it stays absent until setValidateImageCase is called.
   */
  public static ActionCameraFragmentToSendDefaultAppraisalFragment actionCameraFragmentToSendDefaultAppraisalFragment(
      String defaultAppraisalParameters,
      String defaultAddressAppraisalParameters,
      String defaultImagePriceParameters,
      String latitude,
      String longitude,
      String imageFilePath) {
    return new ActionCameraFragmentToSendDefaultAppraisalFragment(defaultAppraisalParameters, defaultAddressAppraisalParameters, defaultImagePriceParameters, latitude, longitude, imageFilePath);
  }

  public static class ActionCameraFragmentToSendDefaultAppraisalFragment implements androidx.navigation.NavDirections {
    /**
     * Whether a key is present matters as much as its value, because getArguments and equals both
     * test containsKey; a key put with a null value still counts as present.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCameraFragmentToSendDefaultAppraisalFragment(
        String defaultAppraisalParameters,
        String defaultAddressAppraisalParameters,
        String defaultImagePriceParameters,
        String latitude,
        String longitude,
        String imageFilePath) {
      // Every key is put even when its value is null, so getArguments later writes these keys to
      // the Bundle as null strings instead of leaving them out.
      this.arguments.put("defaultAppraisalParameters", defaultAppraisalParameters);
      this.arguments.put("defaultAddressAppraisalParameters", defaultAddressAppraisalParameters);
      this.arguments.put("defaultImagePriceParameters", defaultImagePriceParameters);
      this.arguments.put("latitude", latitude);
      this.arguments.put("longitude", longitude);
      this.arguments.put("imageFilePath", imageFilePath);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on each call, so setter calls made after an earlier call show up in
      // the next result.
      Bundle __result = new Bundle();
      if (arguments.containsKey("defaultAppraisalParameters")) {
        String defaultAppraisalParameters = (String) arguments.get("defaultAppraisalParameters");
        __result.putString("defaultAppraisalParameters", defaultAppraisalParameters);
      }
      if (arguments.containsKey("defaultAddressAppraisalParameters")) {
        String defaultAddressAppraisalParameters = (String) arguments.get("defaultAddressAppraisalParameters");
        __result.putString("defaultAddressAppraisalParameters", defaultAddressAppraisalParameters);
      }
      // This key exists only after setValidateImageCase; the setter takes a primitive, so the
      // boxed value unboxed here is never null.
      if (arguments.containsKey("validateImageCase")) {
        boolean validateImageCase = (boolean) arguments.get("validateImageCase");
        __result.putBoolean("validateImageCase", validateImageCase);
      }
      if (arguments.containsKey("defaultImagePriceParameters")) {
        String defaultImagePriceParameters = (String) arguments.get("defaultImagePriceParameters");
        __result.putString("defaultImagePriceParameters", defaultImagePriceParameters);
      }
      if (arguments.containsKey("latitude")) {
        String latitude = (String) arguments.get("latitude");
        __result.putString("latitude", latitude);
      }
      if (arguments.containsKey("longitude")) {
        String longitude = (String) arguments.get("longitude");
        __result.putString("longitude", longitude);
      }
      if (arguments.containsKey("imageFilePath")) {
        String imageFilePath = (String) arguments.get("imageFilePath");
        __result.putString("imageFilePath", imageFilePath);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public ActionCameraFragmentToSendDefaultAppraisalFragment setValidateImageCase(
        boolean validateImageCase) {
      // Autoboxes into the map and marks the key present; setting false is therefore not equal, by
      // equals, to never setting it, although both hash the same.
      this.arguments.put("validateImageCase", validateImageCase);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionCameraFragmentToSendDefaultAppraisalFragment setLatitude(
        String latitude) {
      // Overwrites the latitude given to the factory and returns this, so setters can be chained
      // before navigate.
      this.arguments.put("latitude", latitude);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionCameraFragmentToSendDefaultAppraisalFragment setLongitude(
        String longitude) {
      this.arguments.put("longitude", longitude);
      return this;
    }

    public ActionCameraFragmentToSendDefaultAppraisalFragment setImageFilePath(
        String imageFilePath) {
      this.arguments.put("imageFilePath", imageFilePath);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getDefaultAppraisalParameters() {
      // Yields null both for a value passed as null and for a missing key; only equals and
      // getArguments can tell the two apart.
      return (String) arguments.get("defaultAppraisalParameters");
    }

    @SuppressWarnings("unchecked")
    public String getDefaultAddressAppraisalParameters() {
      return (String) arguments.get("defaultAddressAppraisalParameters");
    }

    @SuppressWarnings("unchecked")
    public boolean isValidateImageCase() {
      // Without setValidateImageCase the flag is the graph's default, false.
      return arguments.containsKey("validateImageCase") ? (boolean) arguments.get("validateImageCase") : false;
    }

    public String getDefaultImagePriceParameters() {
      return (String) arguments.get("defaultImagePriceParameters");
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
    public String getImageFilePath() {
      return (String) arguments.get("imageFilePath");
    }

    @Override
    public int getActionId() {
      // The action id takes part in equals and hashCode as well, so identical arguments on
      // different actions never compare equal.
      return R.id.action_cameraFragment_to_sendDefaultAppraisalFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // getClass is compared instead of instanceof, so an instance of a subclass is never equal to
      // this class.
      if (object != null && getClass() == object.getClass()) {
        ActionCameraFragmentToSendDefaultAppraisalFragment that = (ActionCameraFragmentToSendDefaultAppraisalFragment) object;
        // Each argument is checked in two steps: first both sides must agree on whether the key is
        // present, then the values must match, with two nulls counting as equal.
        if (arguments.containsKey("defaultAppraisalParameters") != that.arguments.containsKey("defaultAppraisalParameters")) {
          return false;
        }
        if (getDefaultAppraisalParameters() != null ? !getDefaultAppraisalParameters().equals(that.getDefaultAppraisalParameters()) : that.getDefaultAppraisalParameters() != null) {
          return false;
        }
        if (arguments.containsKey("defaultAddressAppraisalParameters") != that.arguments.containsKey("defaultAddressAppraisalParameters")) {
          return false;
        }
        if (getDefaultAddressAppraisalParameters() != null ? !getDefaultAddressAppraisalParameters().equals(that.getDefaultAddressAppraisalParameters()) : that.getDefaultAddressAppraisalParameters() != null) {
          return false;
        }
        if (arguments.containsKey("validateImageCase") != that.arguments.containsKey("validateImageCase")) {
          return false;
        }
        if (isValidateImageCase() != that.isValidateImageCase()) {
          return false;
        }
        if (arguments.containsKey("defaultImagePriceParameters") != that.arguments.containsKey("defaultImagePriceParameters")) {
          return false;
        }
        if (getDefaultImagePriceParameters() != null ? !getDefaultImagePriceParameters().equals(that.getDefaultImagePriceParameters()) : that.getDefaultImagePriceParameters() != null) {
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
        if (arguments.containsKey("imageFilePath") != that.arguments.containsKey("imageFilePath")) {
          return false;
        }
        if (getImageFilePath() != null ? !getImageFilePath().equals(that.getImageFilePath()) : that.getImageFilePath() != null) {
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
      int result = 1;
      // Each term multiplies the running value by 31 and lets int overflow wrap; with every string
      // null and the flag false, the first steps give 31, 961 and 29791 before the action id is
      // added at the end.
      result = 31 * result + (getDefaultAppraisalParameters() != null ? getDefaultAppraisalParameters().hashCode() : 0);
      result = 31 * result + (getDefaultAddressAppraisalParameters() != null ? getDefaultAddressAppraisalParameters().hashCode() : 0);
      result = 31 * result + (isValidateImageCase() ? 1 : 0);
      result = 31 * result + (getDefaultImagePriceParameters() != null ? getDefaultImagePriceParameters().hashCode() : 0);
      result = 31 * result + (getLatitude() != null ? getLatitude().hashCode() : 0);
      result = 31 * result + (getLongitude() != null ? getLongitude().hashCode() : 0);
      result = 31 * result + (getImageFilePath() != null ? getImageFilePath().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads every argument through its getter, so absent and null strings both print as null and
      // an unset flag prints as false.
      return "ActionCameraFragmentToSendDefaultAppraisalFragment(actionId=" + getActionId() + "){"
          + "defaultAppraisalParameters=" + getDefaultAppraisalParameters()
          + ", defaultAddressAppraisalParameters=" + getDefaultAddressAppraisalParameters()
          + ", validateImageCase=" + isValidateImageCase()
          + ", defaultImagePriceParameters=" + getDefaultImagePriceParameters()
          + ", latitude=" + getLatitude()
          + ", longitude=" + getLongitude()
          + ", imageFilePath=" + getImageFilePath()
          + "}";
    }
  }
}
