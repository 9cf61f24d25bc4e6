package com.adobe.marketing.mobile.a;

/**
 * ServiceProvider.getSystemInfoService() returns its own AndroidSystemInfoService as this type
 * unless an override is set.
 */
public interface SystemInfoService {

    /**
     * Gives the user Agent information containing the Android version,
     * User's locale information, device model name and device build id.
     *
     * @return user agent string
     */
    String getDefaultUserAgent();

    /**
     * Gives the system language tag.
     *
     * @return user's language tag
     */
    String getLocaleString();
}
