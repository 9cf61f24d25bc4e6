/*
 * Initialises the MobileCore SDK when the process starts: it binds the SDK to this application,
 * turns on debug logging, registers five extensions, then starts the core and configures it with
 * an app id returned by a native method.
 */
package ch.telvoro;

import android.app.Application;

import com.adobe.marketing.mobile.Analytics;
import com.adobe.marketing.mobile.Identity;
import com.adobe.marketing.mobile.InvalidInitException;
import com.adobe.marketing.mobile.Lifecycle;
import com.adobe.marketing.mobile.LoggingMode;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.Signal;
import com.adobe.marketing.mobile.UserProfile;

public class AdobeApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MobileCore.setApplication(this);
        MobileCore.setLogLevel(LoggingMode.DEBUG);

        try {
            Analytics.registerExtension();
            UserProfile.registerExtension();
            Identity.registerExtension();
            Lifecycle.registerExtension();
            Signal.registerExtension();
        } catch (InvalidInitException invalidInit){
        }

        // The id is fetched inside the start callback, so configuration comes after start; the
        // static block has loaded native-lib before onCreate runs.
        MobileCore.start(ignored -> {
            String appId = prodIDFromJNI();
            MobileCore.configureWithAppID(appId);
        });
    }
    static {
        System.loadLibrary("native-lib");
    }

    public native String prodIDFromJNI();
}
