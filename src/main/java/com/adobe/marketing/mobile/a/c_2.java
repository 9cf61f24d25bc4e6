package com.adobe.marketing.mobile.a;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

class c_2 implements d_2 {

    /**
     * This stays null until a(Context) is called.
     */
    private Context a;

    /**
     * Each part falls back to "unknown" when null or blank, so all four slots are filled.
     */
    @Override
    public String a() {
        String androidVersion = this.f();

        if (this.a(androidVersion)) {
            androidVersion = "unknown";
        }

        String langCode = this.b();

        if (this.a(langCode)) {
            langCode = "unknown";
        }

        String model = this.e();

        if (this.a(model)) {
            model = "unknown";
        }

        String buildId = this.d();

        if (this.a(buildId)) {
            buildId = "unknown";
        }

        // User agent format => Mozilla/5.0 (Linux; U; Android 8.0.0; en-US; Samsung K9 Plus Build/OPR6.170623.017)
        return String.format("Mozilla/5.0 (Linux; U; %s; %s; %s Build/%s)", androidVersion, langCode, model, buildId);
    }

    void a(Context context) {
        this.a = context;
    }

    /**
     * True for null, empty or whitespace-only strings.
     */
    boolean a(final String str) {
        return str == null || str.trim().isEmpty();
    }

    @Override
    public String b() {
        Locale locale = this.c();

        if (null == locale) {
            // fallback to US
            locale = Locale.US;
        }

        String language = locale.getLanguage();
        String country = locale.getCountry();

        if (!country.isEmpty()) {
            // E.g: en-US
            return language + "-" + country;
        } else {
            // E.g: fr
            return language;
        }
    }

    /**
     * This returns null when no context was set or resources or configuration are missing, and b()
     * supplies the fallback.
     */
    @SuppressWarnings("deprecation")
    public Locale c() {
        if (this.a == null) {
            return null;
        }

        Resources resources = this.a.getResources();

        if (resources == null) {
            return null;
        }

        Configuration configuration = resources.getConfiguration();

        if (configuration == null) {
            return null;
        }

        // Below API 24 only the deprecated single locale field exists. From 24 on, the first entry
        // of the locale list is the primary locale.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return configuration.locale;
        } else {
            return configuration.getLocales().get(0);
        }
    }

    public String d() {
        return Build.ID;
    }

    public String e() {
        return Build.MODEL;
    }

    public String f() {
        return "Android " + this.g();
    }

    public String g() {
        return Build.VERSION.RELEASE;
    }
}
