// Stand-in for the Adobe Mobile SDK's InvalidInitException (ACP 1.x; not served): thrown when an extension
// is registered before MobileCore.setApplication.
package com.adobe.marketing.mobile;

public class InvalidInitException extends Exception {
}
