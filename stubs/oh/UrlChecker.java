/*
 * Stand-in for oh.UrlChecker, the bug-report SDK's check that a URL is one of its own server's (that server
 * is outside): a URL is the SDK's when it starts with the base URL set here; none is set, so no URL is.
 */
package oh;

public final class UrlChecker {
    public static String apiBaseUrl;

    private UrlChecker() {
    }

    public static boolean isApiUrl(String url) {
        return apiBaseUrl != null && url != null && url.startsWith(apiBaseUrl);
    }
}
