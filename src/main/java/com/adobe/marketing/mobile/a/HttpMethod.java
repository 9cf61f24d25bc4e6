package com.adobe.marketing.mobile.a;

/**
 * The request method that j stores and returns from d().
 */
public enum HttpMethod {
    GET,
    POST
}
