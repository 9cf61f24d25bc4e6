package com.adobe.marketing.mobile.a;

/**
 * The request method that NetworkRequest stores and returns from getMethod().
 */
public enum HttpMethod {
    /**
     * AndroidNetworkService writes a body only for POST.
     */
    GET,
    POST
}
