/*
 * Holds two fixed lists that are set once when the class loads: one WebView version string and two
 * WebView provider package names.
 */
package sprig.bridge;

import java.util.List;

import collections.CollectionUtils;

public abstract class WebViewSupport {
    public static final List<String> supportedPackages;
    public static final List<String> supportedVersions;

    static {
        // singletonList returns an immutable list, so supportedVersions cannot be changed.
        List<String> sdkVersions = java.util.Collections.singletonList("89.0.4389.90");
        supportedVersions = sdkVersions;
        List<String> webViewPackages = CollectionUtils.listOf(
                new String[]{
                        "com.google.android.webview",
                        "com.android.chrome"
                }
        );
        supportedPackages = webViewPackages;
    }
}
