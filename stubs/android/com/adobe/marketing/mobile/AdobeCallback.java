// Stand-in for the Adobe Mobile SDK's AdobeCallback (ACP 1.x; not served).
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(T value);
}
