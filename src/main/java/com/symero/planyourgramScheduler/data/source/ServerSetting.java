package com.symero.planyourgramScheduler.data.source;

import java.net.URI;

/**
 * Where the app's servers are. By default each URL stays as the code gives it. When the system property
 * {@code plann.server} names a server ({@code http://host:port}), every base URL of the app (REST, AI,
 * GraphQL, upload, websocket) points at that server instead, keeping its own path; a websocket URL
 * keeps its ws scheme.
 */
public final class ServerSetting {
    public static final String PROPERTY = "plann.server";

    private ServerSetting() {
    }

    public static String url(String codeUrl) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) {
            return codeUrl;
        }
        URI code = URI.create(codeUrl);
        URI target = URI.create(server);
        String scheme = code.getScheme().startsWith("ws") ? "ws" : target.getScheme();
        String path = code.getRawPath() == null || code.getRawPath().isEmpty() ? "/" : code.getRawPath();
        String query = code.getRawQuery() == null ? "" : "?" + code.getRawQuery();
        return scheme + "://" + target.getRawAuthority() + path + query;
    }
}
