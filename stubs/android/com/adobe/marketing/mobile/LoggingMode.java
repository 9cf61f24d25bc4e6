// Stand-in for the Adobe Mobile SDK's LoggingMode (ACP 1.x; not served).
package com.adobe.marketing.mobile;

public enum LoggingMode {
    ERROR, WARNING, DEBUG, VERBOSE
}
