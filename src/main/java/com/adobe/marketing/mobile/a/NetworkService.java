package com.adobe.marketing.mobile.a;

/**
 * Accepts a NetworkRequest together with a NetworkCallback handler.
 */
public interface NetworkService {
    /**
     * AndroidNetworkService returns at once and delivers the result to the handler on a new
     * thread.
     */
    void connectAsync(final NetworkRequest request, final NetworkCallback handler);
}
