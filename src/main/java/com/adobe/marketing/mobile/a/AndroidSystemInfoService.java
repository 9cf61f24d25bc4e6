/*
 * Builds a browser-style user agent string from Android build constants and the device's active
 * locale. Each of the four parts falls back to "unknown" when it is null or blank, so the format
 * never receives a null. The locale is read through the Context given to setContext. Without a
 * context, getLocaleString falls back to the US locale.
 */
package com.adobe.marketing.mobile.a;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

class AndroidSystemInfoService implements SystemInfoService {

    /**
     * This stays null until setContext(Context) is called.
     */
    private Context context;

    @Override
    public String getDefaultUserAgent() {
        // These getters are public, so an override can return null or blank, and that case must
        // not leak into the string.
        String androidVersion = this.getAndroidVersion();

        if (this.isNullOrBlank(androidVersion)) {
            androidVersion = "unknown";
        }

        String langCode = this.getLocaleString();

        if (this.isNullOrBlank(langCode)) {
            langCode = "unknown";
        }

        String model = this.getDeviceModel();

        if (this.isNullOrBlank(model)) {
            model = "unknown";
        }

        String buildId = this.getDeviceBuildId();

        if (this.isNullOrBlank(buildId)) {
            buildId = "unknown";
        }

        // User agent format => Mozilla/5.0 (Linux; U; Android 8.0.0; en-US; Samsung K9 Plus Build/OPR6.170623.017)
        return String.format("Mozilla/5.0 (Linux; U; %s; %s; %s Build/%s)", androidVersion, langCode, model, buildId);
    }

    void setContext(Context context) {
        this.context = context;
    }

    boolean isNullOrBlank(final String str) {
        // Trimming makes whitespace-only values count as blank, for example "  " becomes
        // "unknown".
        return str == null || str.trim().isEmpty();
    }

    @Override
    public String getLocaleString() {
        Locale locale = this.getActiveLocale();

        if (null == locale) {
            // fallback to US
            locale = Locale.US;
        }

        String language = locale.getLanguage();
        String country = locale.getCountry();

        // Locale.getCountry returns an empty string when the locale has no region, which selects
        // the language-only form.
        if (!country.isEmpty()) {
            // E.g: en-US
            return language + "-" + country;
        } else {
            // E.g: fr
            return language;
        }
    }

    /**
     * This returns null when no context was set or resources or configuration are missing, and
     * getLocaleString() supplies the fallback.
     */
    @SuppressWarnings("deprecation")
    public Locale getActiveLocale() {
        if (this.context == null) {
            return null;
        }

        Resources resources = this.context.getResources();

        if (resources == null) {
            return null;
        }

        Configuration configuration = resources.getConfiguration();

        if (configuration == null) {
            return null;
        }

        // Before API level N only the single configuration.locale exists. From N on, the first
        // entry of the locale list is the user's top preference.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return configuration.locale;
        } else {
            return configuration.getLocales().get(0);
        }
    }

    public String getDeviceBuildId() {
        return Build.ID;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getAndroidVersion() {
        return "Android " + this.getAndroidRelease();
    }

    public String getAndroidRelease() {
        return Build.VERSION.RELEASE;
    }
}
