// Stand-in for the Adobe Mobile SDK's MobileCore (ACP 1.x; not served): the calls the app makes, kept in
// memory and logged, with no network. Test hooks: getHits(), getAppId().
package com.adobe.marketing.mobile;

import android.app.Application;
import android.util.Log;

import com.adobe.marketing.mobile.a.ServiceProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MobileCore {

    private static final String TAG = "AdobeExperienceSDK";

    /** One call the SDK would send: a state, an action or a lifecycle start/pause. */
    public static final class Hit {
        public final String type;
        public final String name;
        public final Map<String, String> data;

        Hit(String type, String name, Map<String, String> data) {
            this.type = type;
            this.name = name;
            this.data = data;
        }
    }

    private static final List<Hit> hits = Collections.synchronizedList(new ArrayList<>());
    private static Application application;
    private static LoggingMode logLevel = LoggingMode.ERROR;
    private static String appId;

    private MobileCore() {
    }

    public static void setApplication(Application app) {
        application = app;
        // as the real SDK does, its services get the context
        ServiceProvider.getInstance().setContext(app);
    }

    public static void setLogLevel(LoggingMode mode) {
        logLevel = mode;
    }

    @SuppressWarnings("unchecked")
    public static void start(AdobeCallback callback) {
        log("start");
        if (callback != null) {
            // This stub runs the callback at once, on the caller's thread, with null. The real SDK
            // calls it later, once the extensions are registered.
            callback.call(null);
        }
    }

    public static void configureWithAppID(String appId) {
        MobileCore.appId = appId;
        log("configureWithAppID " + appId);
    }

    public static void lifecycleStart(Map<String, String> additionalContextData) {
        record("lifecycleStart", null, additionalContextData);
    }

    public static void lifecyclePause() {
        record("lifecyclePause", null, null);
    }

    public static void trackState(String state, Map<String, String> contextData) {
        record("state", state, contextData);
    }

    public static void trackAction(String action, Map<String, String> contextData) {
        record("action", action, contextData);
    }

    /** Test hook (not in the real SDK): every state, action and lifecycle call so far, oldest first. */
    public static List<Hit> getHits() {
        synchronized (hits) {
            return new ArrayList<>(hits);
        }
    }

    /** Test hook (not in the real SDK): the app id given to configureWithAppID. */
    public static String getAppId() {
        return appId;
    }

    static void registerExtension(String name) throws InvalidInitException {
        // the real SDK refuses extensions before setApplication
        if (application == null) {
            throw new InvalidInitException();
        }
        log("registered extension " + name);
    }

    private static void record(String type, String name, Map<String, String> data) {
        hits.add(new Hit(type, name, data));
        log(type + (name != null ? " " + name : "") + (data != null ? " " + data : ""));
    }

    private static void log(String message) {
        if (logLevel.compareTo(LoggingMode.DEBUG) >= 0) {
            Log.d(TAG, message);
        }
    }
}
