package com.adobe.marketing.mobile.a;

import java.io.InputStream;

/**
 * The type i.a receives as its connection parameter.
 */
public interface e_2 {

    void close();

    InputStream a();

    String a(String headerKey);

    int b();

    String c();
}
