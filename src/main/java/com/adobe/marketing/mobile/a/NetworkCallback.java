package com.adobe.marketing.mobile.a;

/**
 * The handler passed alongside a NetworkRequest to NetworkService.connectAsync.
 */
public interface NetworkCallback {

    /**
     * AndroidNetworkService calls this on its worker thread, with null on failure.
     */
    void call(Connection connection);
}
