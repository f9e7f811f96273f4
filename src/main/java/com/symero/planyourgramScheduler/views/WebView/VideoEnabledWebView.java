package com.symero.planyourgramScheduler.views.WebView;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The old web screen's web view (absent from the tree; written from `WebViewActivity`, its one caller, which
 *  inflates it from its layout and hands it to {@link VideoEnabledWebChromeClient}). */
public class VideoEnabledWebView extends WebView {
    public VideoEnabledWebView(Context context) {
        super(context);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
