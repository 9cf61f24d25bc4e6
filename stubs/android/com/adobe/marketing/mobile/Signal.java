// Stand-in for the Adobe Mobile SDK's Signal extension (ACP 1.x; not served): registration only.
package com.adobe.marketing.mobile;

public class Signal {

    private Signal() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("Signal");
    }
}
