// Stand-in for the Adobe Mobile SDK's UserProfile extension (ACP 1.x; not served): registration only.
package com.adobe.marketing.mobile;

public class UserProfile {

    private UserProfile() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("UserProfile");
    }
}
