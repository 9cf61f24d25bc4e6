/*
 * Builds the two navigation actions that leave the settings screen: one to a web view with a
 * urlType, and one to valuation history with the serialized property list and the real estate ID.
 * Each action keeps its arguments in a map, copies them into a Bundle on request and reports its
 * action ID. equals and hashCode compare values, so two actions with the same arguments are equal.
 * The constructors are private, so the static factories are the only entry points.
 */
package ch.telvoro.ui.settings;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import ch.telvoro.casacheck.R;

import java.util.HashMap;

public class SettingsFragmentDirections {

  public static ActionSettingsToWebView actionSettingsToWebView(String urlType) {
    return new ActionSettingsToWebView(urlType);
  }

  public static ActionSettingsToValuationHistory actionSettingsToValuationHistory(
      String propertyList, String fromSettingsCurrentRealEstateId) {
    return new ActionSettingsToValuationHistory(propertyList, fromSettingsCurrentRealEstateId);
  }

  public static class ActionSettingsToWebView implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSettingsToWebView(String urlType) {
      // urlType is required, and null is rejected when the action is built rather than when the
      // Bundle is made.
      if (urlType == null) {
        throw new IllegalArgumentException("Argument \"urlType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("urlType", urlType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Only the constructor fills the map and it always stores urlType, so the Bundle always
      // carries that key.
      if (arguments.containsKey("urlType")) {
        String urlType = (String) arguments.get("urlType");
        __result.putString("urlType", urlType);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Navigation looks up the destination by this ID and passes it the Bundle from getArguments.
      return R.id.action_SettingsToWebView;
    }

    @SuppressWarnings("unchecked")
    public String getUrlType() {
      return (String) arguments.get("urlType");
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
      ActionSettingsToWebView that = (ActionSettingsToWebView) object;
      // Key presence, value and action ID must all match for two actions to be equal.
      if (arguments.containsKey("urlType") != that.arguments.containsKey("urlType")) {
        return false;
      }
      if (getUrlType() != null ? !getUrlType().equals(that.getUrlType()) : that.getUrlType() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With a null urlType the hash is 31 × (31 × 1 + 0) + actionId, which is 961 + actionId.
      result = 31 * result + (getUrlType() != null ? getUrlType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSettingsToWebView(actionId=" + getActionId() + "){"
          + "urlType=" + getUrlType()
          + "}";
    }
  }

  public static class ActionSettingsToValuationHistory implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSettingsToValuationHistory(String propertyList,
        String fromSettingsCurrentRealEstateId) {
      // Only the property list is required; the real estate ID may be null.
      if (propertyList == null) {
        throw new IllegalArgumentException("Argument \"propertyList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("propertyList", propertyList);
      // The ID is stored even when null, so getArguments writes a null string under the key
      // instead of leaving the key out.
      this.arguments.put("fromSettings_current_real_estate_id", fromSettingsCurrentRealEstateId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("propertyList")) {
        String propertyList = (String) arguments.get("propertyList");
        __result.putString("propertyList", propertyList);
      }
      if (arguments.containsKey("fromSettings_current_real_estate_id")) {
        String fromSettingsCurrentRealEstateId = (String) arguments.get("fromSettings_current_real_estate_id");
        __result.putString("fromSettings_current_real_estate_id", fromSettingsCurrentRealEstateId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_SettingsToValuationHistory;
    }

    @SuppressWarnings("unchecked")
    public String getPropertyList() {
      return (String) arguments.get("propertyList");
    }

    @SuppressWarnings("unchecked")
    public String getFromSettingsCurrentRealEstateId() {
      return (String) arguments.get("fromSettings_current_real_estate_id");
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
      ActionSettingsToValuationHistory that = (ActionSettingsToValuationHistory) object;
      if (arguments.containsKey("propertyList") != that.arguments.containsKey("propertyList")) {
        return false;
      }
      if (getPropertyList() != null ? !getPropertyList().equals(that.getPropertyList()) : that.getPropertyList() != null) {
        return false;
      }
      if (arguments.containsKey("fromSettings_current_real_estate_id") != that.arguments.containsKey("fromSettings_current_real_estate_id")) {
        return false;
      }
      if (getFromSettingsCurrentRealEstateId() != null ? !getFromSettingsCurrentRealEstateId().equals(that.getFromSettingsCurrentRealEstateId()) : that.getFromSettingsCurrentRealEstateId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The parts are combined in a fixed order with 31 as the multiplier, so swapping the two
      // string values changes the hash.
      result = 31 * result + (getPropertyList() != null ? getPropertyList().hashCode() : 0);
      result = 31 * result + (getFromSettingsCurrentRealEstateId() != null ? getFromSettingsCurrentRealEstateId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The whole property list is included, so the text grows with the size of the serialized
      // data.
      return "ActionSettingsToValuationHistory(actionId=" + getActionId() + "){"
          + "propertyList=" + getPropertyList()
          + ", fromSettingsCurrentRealEstateId=" + getFromSettingsCurrentRealEstateId()
          + "}";
    }
  }
}
