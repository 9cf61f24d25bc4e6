package com.adobe.marketing.mobile.a;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * The default l: sends each NetworkRequest over HttpURLConnection on its own thread and hands the
 * handler a Connection over the open connection, or null when the request could not be sent.
 */
class k implements l {

    @Override
    public void a(final NetworkRequest request, final NetworkCallback handler) {
        new Thread(() -> {
            Connection connection = null;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(request.getUrl()).openConnection();
                c.setRequestMethod(request.getMethod().name());
                c.setConnectTimeout(request.getConnectTimeout() * 1000);
                c.setReadTimeout(request.getReadTimeout() * 1000);
                if (request.getHeaders() != null) {
                    for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                        c.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
                if (request.getMethod() == HttpMethod.POST && request.getBody() != null) {
                    c.setDoOutput(true);
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(request.getBody());
                    }
                }
                c.getResponseCode();
                connection = new UrlConnection(c);
            } catch (IOException | RuntimeException e) {
                connection = null;
            }
            if (handler != null) {
                handler.call(connection);
            }
        }).start();
    }

    private static class UrlConnection implements Connection {
        private final HttpURLConnection c;

        UrlConnection(HttpURLConnection c) {
            this.c = c;
        }

        @Override
        public void close() {
            c.disconnect();
        }

        @Override
        public InputStream getInputStream() {
            try {
                return c.getInputStream();
            } catch (IOException e) {
                return c.getErrorStream();
            }
        }

        @Override
        public String getHeaderField(String headerKey) {
            return c.getHeaderField(headerKey);
        }

        @Override
        public int getResponseCode() {
            try {
                return c.getResponseCode();
            } catch (IOException e) {
                return -1;
            }
        }

        @Override
        public String getResponseMessage() {
            try {
                return c.getResponseMessage();
            } catch (IOException e) {
                return null;
            }
        }
    }
}
