/*
 * Implements NetworkService with a new plain Thread per request: it opens an HttpURLConnection,
 * applies method, timeouts and headers, writes the body for POST, and reads the status before
 * wrapping the connection. The handler runs on that worker thread, not the caller's, and receives
 * the open connection, which UrlConnection.close disconnects. UrlConnection's getters turn
 * IOExceptions into the error stream, -1 or null instead of throwing.
 */
package com.adobe.marketing.mobile.a;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * The default NetworkService: sends each NetworkRequest over HttpURLConnection on its own thread
 * and hands the handler a Connection over the open connection, or null when the request could not
 * be sent.
 */
class AndroidNetworkService implements NetworkService {

    @Override
    public void connectAsync(final NetworkRequest request, final NetworkCallback handler) {
        new Thread(() -> {
            Connection connection = null;
            try {
                HttpURLConnection urlConnection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
                urlConnection.setRequestMethod(request.getMethod().name());
                // Timeouts are given in seconds; e.g. 5 becomes 5000 ms, and 0 means
                // HttpURLConnection waits without limit.
                urlConnection.setConnectTimeout(request.getConnectTimeout() * 1000);
                urlConnection.setReadTimeout(request.getReadTimeout() * 1000);
                if (request.getHeaders() != null) {
                    for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                        urlConnection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
                // Only POST sends a body; a body passed with any other method is ignored.
                if (request.getMethod() == HttpMethod.POST && request.getBody() != null) {
                    urlConnection.setDoOutput(true);
                    try (OutputStream out = urlConnection.getOutputStream()) {
                        out.write(request.getBody());
                    }
                }
                // Reading the status makes the exchange happen inside this try, so network
                // failures become a null connection; HTTP error statuses such as 404 do not throw
                // here and still yield a Connection.
                urlConnection.getResponseCode();
                connection = new UrlConnection(urlConnection);
            } catch (IOException | RuntimeException e) {
                connection = null;
            }
            // With a null handler the request still runs and its result is dropped.
            if (handler != null) {
                handler.call(connection);
            }
        }).start();
    }

    private static class UrlConnection implements Connection {
        private final HttpURLConnection urlConnection;

        UrlConnection(HttpURLConnection urlConnection) {
            this.urlConnection = urlConnection;
        }

        @Override
        public void close() {
            urlConnection.disconnect();
        }

        @Override
        public InputStream getInputStream() {
            try {
                return urlConnection.getInputStream();
            } catch (IOException e) {
                // For statuses of 400 and above getInputStream throws, so the error body is
                // returned instead; it can be null when the server sent none.
                return urlConnection.getErrorStream();
            }
        }

        @Override
        public String getHeaderField(String headerKey) {
            return urlConnection.getHeaderField(headerKey);
        }

        @Override
        public int getResponseCode() {
            try {
                return urlConnection.getResponseCode();
            } catch (IOException e) {
                // -1 means no valid status could be read, the same value HttpURLConnection uses
                // for an unreadable response.
                return -1;
            }
        }

        @Override
        public String getResponseMessage() {
            try {
                return urlConnection.getResponseMessage();
            } catch (IOException e) {
                return null;
            }
        }
    }
}
