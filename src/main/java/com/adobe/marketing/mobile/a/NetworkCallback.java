package com.adobe.marketing.mobile.a;

/**
 * The handler passed alongside a NetworkRequest to l.a.
 */
public interface NetworkCallback {

    void call(Connection connection);
}
