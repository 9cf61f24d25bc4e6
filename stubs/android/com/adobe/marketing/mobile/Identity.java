// Stand-in for the Adobe Mobile SDK's Identity extension (ACP 1.x; not served): registration only.
package com.adobe.marketing.mobile;

public class Identity {

    private Identity() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("Identity");
    }
}
