package com.adobe.marketing.mobile.a;

/**
 * Accepts a j request together with an i handler.
 */
public interface l {
    void a(final j request, final i handler);
}
