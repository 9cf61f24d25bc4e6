// Stand-in for the Adobe Mobile SDK's Analytics extension (ACP 1.x; not served): registration only.
package com.adobe.marketing.mobile;

public class Analytics {

    private Analytics() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("Analytics");
    }
}
