// Stand-in for the Adobe Mobile SDK's Lifecycle extension (ACP 1.x; not served): registration only.
package com.adobe.marketing.mobile;

public class Lifecycle {

    private Lifecycle() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("Lifecycle");
    }
}
