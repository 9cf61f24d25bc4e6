/*
 * Groups a user email, a device id, an app name and app and OS version strings into one immutable
 * Gson-mapped object. The values are fixed at construction and have no getters, so they are read
 * back only through serialization or toString.
 */
package ch.telvoro.estate;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo {
    @SerializedName("userEmail")
    private final String userEmail;
    @SerializedName("deviceId")
    private final String deviceId;
    @SerializedName("app")
    private final String app;
    @SerializedName("appVersion")
    private final String appVersion;
    @SerializedName("osVersion")
    private final String osVersion;

    public DeviceInfo(String userEmail, String deviceId, String app, String appVersion, String osVersion) {
        this.userEmail = userEmail;
        this.deviceId = deviceId;
        this.app = app;
        this.appVersion = appVersion;
        this.osVersion = osVersion;
    }

    @Override
    public String toString() {
        // Each field goes on its own line, and a null field prints as the text null.
        return "{" + '\n' +
                "userEmail: " + userEmail + "," + '\n' +
                "deviceId: " + deviceId + "," + '\n' +
                "app: " + app + "," + '\n' +
                "appVersion: " + appVersion + "," + '\n' +
                "osVersion: " + osVersion + '\n' +
                '}';
    }
}
