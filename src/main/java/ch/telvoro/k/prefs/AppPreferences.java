/*
 * Static facade over the PreferencesStore singleton. Each setter and getter pair reads or writes
 * one fixed key, and reads return a default when the key is unset. Setters take strings already
 * serialized by the caller. Three getters decode JSON with the shared Gson: getUserAccount reads a
 * UserSession from userAccount, and getDefaultParameterValues and getDefaultParameters read an
 * AppConfig from defaultParameters. removePreferenceKeys deletes any keys by their raw names.
 */
package ch.telvoro.k.prefs;

import android.content.Context;

import ch.telvoro.mortgage.AppConfig;
import ch.telvoro.mortgage.UserSession;

import com.google.gson.Gson;

import java.util.ArrayList;

public class AppPreferences {

    /**
     * One Gson instance serves every static method, which works because Gson is thread-safe.
     */
    private static final Gson gson = new Gson();

    public static void setZoomLevelToMaintain(Context context, float zoom) {
        PreferencesStore.getInstance(context).putFloat("zoomLevelToMaintain", zoom);
    }

    public static float getZoomLevelToMaintain(Context context) {
        // Returns -1 when no zoom level has been stored.
        return PreferencesStore.getInstance(context).getFloat("zoomLevelToMaintain", -1);
    }

    public static void setOnboardingComplete(Context context, boolean complete) {
        PreferencesStore.getInstance(context).putBoolean("onboarding_complete", complete);
    }

    public static boolean isOnboardingComplete(Context context) {
        return PreferencesStore.getInstance(context).getBoolean("onboarding_complete", false);
    }

    public static void setSessionKey(Context context, String sessionKey) {
        PreferencesStore.getInstance(context).putString("sessionKey", sessionKey);
    }

    public static String getSessionKey(Context context) {
        // Returns an empty string when no session key has been stored.
        return PreferencesStore.getInstance(context).getString("sessionKey", "");
    }

    public static void setUserAccount(Context context, String userAccount) {
        PreferencesStore.getInstance(context).putString("userAccount", userAccount);
    }

    public static String getUserAccount(Context context) {
        // Call only after setUserAccount has stored a UserSession serialized as JSON; only its
        // account field is returned.
        String userJson = PreferencesStore.getInstance(context).getString("userAccount", "");
        return gson.fromJson(userJson, UserSession.class).getAccount();
    }

    public static void setDefaultParameters(Context context, String parameters) {
        PreferencesStore.getInstance(context).putString("defaultParameters", parameters);
    }

    /**
     * Reads the same defaultParameters key as getDefaultParameters. It returns the bank id of the
     * first bankCombo entry, so it needs stored defaults with at least one bank entry.
     */
    public static String getDefaultParameterValues(Context context) {
        String responseJson = PreferencesStore.getInstance(context).getString("defaultParameters", "");
        AppConfig defaultParameters = gson.fromJson(responseJson, AppConfig.class);
        return defaultParameters.getBankCombo().get(0).getBankId();
    }

    public static void setPlaceSearchString(Context context, String searchString) {
        PreferencesStore.getInstance(context).putString("placeSearchString", searchString);
    }

    public static String getPlaceSearchString(Context context) {
        return PreferencesStore.getInstance(context).getString("placeSearchString", "");
    }

    public static void setLogin(Context context, boolean login) {
        PreferencesStore.getInstance(context).putBoolean("isLogin", login);
    }

    public static boolean isLogin(Context context) {
        return PreferencesStore.getInstance(context).getBoolean("isLogin", false);
    }

    public static void setLastSelectedPlaceId(Context context, String placeId) {
        PreferencesStore.getInstance(context).putString("lastSelectedPlaceId", placeId);
    }

    public static String getLastSelectedPlaceId(Context context) {
        // Returns null when unset, unlike the string getters that default to an empty string;
        // getSnap does the same.
        return PreferencesStore.getInstance(context).getString("lastSelectedPlaceId", null);
    }

    public static void setSnap(Context context, String snap) {
        PreferencesStore.getInstance(context).putString("snap", snap);
    }

    public static String getSnap(Context context) {
        return PreferencesStore.getInstance(context).getString("snap", null);
    }

    public static AppConfig getDefaultParameters(Context context) {
        String json = PreferencesStore.getInstance(context).getString("defaultParameters", "");
        // An empty string means nothing is stored, so it returns null instead of parsing.
        return !json.isEmpty() ? gson.fromJson(json, AppConfig.class) : null;
    }

    public static void setDeviceId(Context context, String deviceId) {
        PreferencesStore.getInstance(context).putString("deviceId", deviceId);
    }

    public static String getDeviceId(Context context) {
        return PreferencesStore.getInstance(context).getString("deviceId", "");
    }

    public static void setFirstTimeCameraPermission(Context context, boolean firstTime) {
        PreferencesStore.getInstance(context).putBoolean("isFirstTimeCameraPermission", firstTime);
    }

    public static boolean isFirstTimeCameraPermission(Context context) {
        // Returns false until something stores true.
        return PreferencesStore.getInstance(context).getBoolean("isFirstTimeCameraPermission", false);
    }

    public static void setDoNotAskLocationPermission(Context context, boolean permission) {
        // The key text starts with "set" (as does the camera key below), so any removal through
        // removePreferenceKeys must use that exact string.
        PreferencesStore.getInstance(context).putBoolean("setDoNotAskLocationPermission", permission);
    }

    public static boolean isDoNotAskLocationPermission(Context context) {
        return PreferencesStore.getInstance(context).getBoolean("setDoNotAskLocationPermission", false);
    }

    public static void setDoNotAskCameraPermission(Context context, boolean permission) {
        PreferencesStore.getInstance(context).putBoolean("setDoNotAskCameraPermission", permission);
    }

    public static boolean isDoNotAskCameraPermission(Context context) {
        return PreferencesStore.getInstance(context).getBoolean("setDoNotAskCameraPermission", false);
    }

    public static void setForceUpdateRequired(Context context, boolean isRequired) {
        PreferencesStore.getInstance(context).putBoolean("isForceUpdateRequired", isRequired);
    }

    public static boolean isForceUpdateRequired(Context context) {
        return PreferencesStore.getInstance(context).getBoolean("isForceUpdateRequired", false);
    }

    /**
     * Each key is removed with its own edit and apply; a key that is not present changes nothing.
     */
    public static void removePreferenceKeys(Context context, ArrayList<String> keys) {
        for (String key : keys) {
            PreferencesStore.getInstance(context).remove(key);
        }
    }

}
