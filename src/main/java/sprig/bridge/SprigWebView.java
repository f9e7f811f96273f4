package sprig.bridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

import java.util.Map;

/**
 * The survey engine's web view: once its page has loaded, SprigWebViewClient configures the page
 * with the environment id and the headers built from the app, the device and the host's own
 * SDK headers.
 */
public class SprigWebView extends WebView {
    private final String environment;
    public final String environmentName;
    public final Map<String, String> sdkHeaders;

    @SuppressLint("SetJavaScriptEnabled")
    public SprigWebView(Context context, String environment, String environmentName, Map<String, String> sdkHeaders) {
        super(context);
        this.environment = environment;
        this.environmentName = environmentName;
        this.sdkHeaders = sdkHeaders;
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(SprigWebViewClient.INSTANCE);
    }

    public final String getEnvironment() {
        return environment;
    }

    /** Told once whether the survey is dismissed when the page changes (JsBridge asks the page when the SDK is ready). */
    private DismissListener dismissOnPageChangeListener;

    public final DismissListener getDismissOnPageChangeListener() {
        return dismissOnPageChangeListener;
    }

    public final void setDismissOnPageChangeListener(DismissListener listener) {
        dismissOnPageChangeListener = listener;
    }
}
