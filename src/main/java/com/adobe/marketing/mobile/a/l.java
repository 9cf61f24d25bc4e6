package com.adobe.marketing.mobile.a;

/**
 * Accepts a NetworkRequest together with an i handler.
 */
public interface l {
    void a(final NetworkRequest request, final NetworkCallback handler);
}
