package com.adobe.marketing.mobile.a;

/**
 * The handler passed alongside a j request to l.a.
 */
public interface i {

    void a(e_2 connection);
}
