package com.adobe.marketing.mobile.a;

/**
 * The handler passed alongside a NetworkRequest to l.a.
 */
public interface i {

    void a(Connection connection);
}
