package com.adobe.marketing.mobile.a;

import java.util.Map;

/**
 * A request's settings, readable through f() url, d() method, a() body, c() headers, b() connect
 * timeout and e() read timeout. The body array and header map are stored as passed in, not copied.
 */
public class j {

    private final HttpMethod b;
    private final byte[] c;
    private final String a;
    private final Map<String, String> d;
    private final int e;
    private final int f;

    public j(final String url, final HttpMethod method, final byte[] body,
             final Map<String, String> headers, final int connectTimeout, final int readTimeout) {
        this.b = method;
        this.c = body;
        this.a = url;
        this.d = headers;
        this.e = connectTimeout;
        this.f = readTimeout;
    }

    public byte[] a() {
        return c;
    }

    public int b() {
        return e;
    }

    public Map<String, String> c() {
        return d;
    }

    public HttpMethod d() {
        return b;
    }

    public int e() {
        return f;
    }

    public String f() {
        return a;
    }

}
