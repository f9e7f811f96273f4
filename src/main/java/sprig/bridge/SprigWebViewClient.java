/*
 * Shared WebViewClient for the survey web view. It keeps the app process alive when the renderer
 * dies and sends web links to an outside viewer. When a page finishes loading in a SprigWebView,
 * it builds a header map that describes the SDK, OS, app and locale, and passes it with the
 * environment to the page's configure function. Other WebViews get only the default page-finished
 * handling.
 */
package sprig.bridge;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.os.LocaleListCompat;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class SprigWebViewClient extends WebViewClient {
    public static final SprigWebViewClient INSTANCE = new SprigWebViewClient();

    @Override
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
        // Returning true tells WebView that the app has handled the lost renderer; returning false
        // would let the system end the app process.
        return true;
    }

    // Opens http and https links outside the web view.
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (url == null || (!url.startsWith("http://") && !url.startsWith("https://"))) {
            // Null URLs and other schemes, such as "about:blank", return false, so the WebView
            // loads them itself.
            return false;
        }
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        // Needed because the view's context may not be an Activity, and starting an activity from
        // a non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        view.getContext().startActivity(intent);
        return true;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        try {
            SprigWebView sprigWebView;
            super.onPageFinished(view, url);
            if (view instanceof SprigWebView) {
                sprigWebView = (SprigWebView) view;
            } else {
                sprigWebView = null;
            }
            if (sprigWebView != null) {
                // Builds configure('<environment>', '<headers JSON>'); the JSON and the closing
                // "');" are appended on the final evaluateJavascript line.
                StringBuilder script = new StringBuilder("configure('").append(sprigWebView.getEnvironment()).append("', '");
                String appVersion = sprigWebView.getContext().getPackageManager().getPackageInfo(sprigWebView.getContext().getPackageName(), 0).versionName;
                if (appVersion == null) {
                    appVersion = "Unknown";
                }
                // Keeps the text before the first '-', so "2.15.2-beta" would become "2.15.2";
                // with no hyphen the whole string is used.
                String sdkVersion = CollectionsKt.firstOrNull(StringsKt.split("2.15.2", new char[]{'-'}, false, 0));
                String osVersion = Build.VERSION.RELEASE;
                if (osVersion == null) {
                    osVersion = "Unknown";
                }
                String apiLevel = String.valueOf(Build.VERSION.SDK_INT);
                // Each field ends with ';', so the string reads like
                // "...;OSAPILevel=33;AppVersion=1.0;".
                String userAgent = "UserLeap/android;Version=" + sdkVersion + ";OSVersion=" + osVersion + ";OSAPILevel=" + apiLevel + ";AppVersion=" + appVersion + ";";
                // A mutable map is required because the installation method may be added below.
                Map headers = MapsKt.mutableMapOf(
                        new Pair("userleap-platform", "android"),
                        new Pair("x-ul-mobile-user-agent", userAgent),
                        new Pair("x-ul-mobile-sdk-version", sdkVersion),
                        new Pair("x-ul-app-version", appVersion),
                        new Pair("x-ul-os-version", osVersion),
                        new Pair("x-ul-os-api-level", apiLevel),
                        new Pair("x-ul-environment", sprigWebView.environmentName),
                        new Pair("accept-language", LocaleListCompat.getAdjustedDefault().toLanguageTags())
                );
                // Only the x-ul-installation-method entry is copied from sdkHeaders; its other
                // entries are not sent.
                Map sdkHeaders = sprigWebView.sdkHeaders;
                if (sdkHeaders != null) {
                    String installationMethod = (String) sdkHeaders.get("x-ul-installation-method");
                    if (installationMethod != null) {
                        // Added only when the host supplied it, to the mutable map of headers.
                        headers.put("x-ul-installation-method", installationMethod);
                    }
                }
                sprigWebView.evaluateJavascript(script.append(new JSONObject((Map<?, ?>) headers).toString()).append("');").toString(), null);
            }
        } catch (Throwable throwable) {
            // Any failure, such as the name-not-found exception from getPackageInfo, leaves
            // onPageFinished as the original throwable.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as the one from getPackageInfo without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write "throw".
        throw (T) thrown;
    }
}
