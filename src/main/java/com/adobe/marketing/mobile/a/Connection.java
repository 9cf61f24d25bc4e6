package com.adobe.marketing.mobile.a;

import java.io.InputStream;

/**
 * The type NetworkCallback.call receives as its connection parameter.
 */
public interface Connection {

    void close();

    InputStream getInputStream();

    String getHeaderField(String headerKey);

    /**
     * In AndroidNetworkService an I/O failure gives -1 here, and null from getResponseMessage.
     */
    int getResponseCode();

    String getResponseMessage();
}
