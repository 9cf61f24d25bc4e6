package com.adobe.marketing.mobile.a;

import java.util.Map;

/**
 * A request's settings: url, method, body, headers, connect timeout and read timeout. The body
 * array and header map are stored as passed in, not copied.
 */
public class NetworkRequest {

    private final HttpMethod method;
    private final byte[] body;
    private final String url;
    private final Map<String, String> headers;
    private final int connectTimeout;
    /**
     * Both timeouts are in seconds. AndroidNetworkService multiplies them by 1000, so 30 becomes
     * 30000 ms.
     */
    private final int readTimeout;

    /**
     * Body and headers may be null; AndroidNetworkService then skips them. Later changes to the
     * passed array or map show in the request.
     */
    public NetworkRequest(final String url, final HttpMethod method, final byte[] body,
                          final Map<String, String> headers, final int connectTimeout, final int readTimeout) {
        this.method = method;
        this.body = body;
        this.url = url;
        this.headers = headers;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    public byte[] getBody() {
        return body;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public String getUrl() {
        return url;
    }

}
