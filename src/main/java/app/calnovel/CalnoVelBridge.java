/*
 * Gives WebView script three @JavascriptInterface entry points, onFid, onLCP and onCls, each
 * taking one double.
 */
package app.calnovel;

import android.webkit.JavascriptInterface;

public final class CalnoVelBridge {

    @JavascriptInterface
    public void onFid(double fid) {
    }

    @JavascriptInterface
    public void onLCP(double lcp) {
    }

    @JavascriptInterface
    public void onCls(double cls) {
    }
}
