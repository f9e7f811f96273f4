/*
 * Shows a web page whose address arrives in the launching intent's "URL" extra, inside a
 * video-capable WebView. All stored cookies are cleared before anything loads. Links ending in
 * audio or video file suffixes are handed to outside apps, while other pages load in place. A
 * rotating image is shown while each page loads. A custom chrome client handles fullscreen video
 * and keeps the screen awake during playback. Back first leaves fullscreen, then steps back
 * through web history, and only then closes the activity.
 */
package com.symero.planyourgramScheduler.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.views.WebView.VideoEnabledWebChromeClient;
import com.symero.planyourgramScheduler.views.WebView.VideoEnabledWebView;

public class WebViewActivity extends Activity {

    private VideoEnabledWebView advancedWebView;
    RelativeLayout urlLoderView;
    LinearLayout backBtn,doneBtn,backAndDoneLayout;
    String url;
    private VideoEnabledWebChromeClient webChromeClient;
    ImageView imageLoader;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_web_view);

        urlLoderView  = (RelativeLayout) findViewById(R.id.URLLoader);
        advancedWebView = (VideoEnabledWebView) findViewById(R.id.advanceWebView);
        backAndDoneLayout = (LinearLayout) findViewById(R.id.backAndDoneLayout);

        // Renders the web view on a hardware layer, which fullscreen video playback draws into.
        advancedWebView.setLayerType(WebView.LAYER_TYPE_HARDWARE,null);

        backBtn = (LinearLayout) findViewById(R.id.backBtnWeb);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Back and Done act the same way: the view is pointed at an empty URL and the
                // activity finishes, with no result set for the caller.
                if(advancedWebView!=null){
                    advancedWebView.loadUrl("");
                }

                finish();
            }
        });

        doneBtn = (LinearLayout) findViewById(R.id.doneBtnWeb);
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(advancedWebView!=null){
                    advancedWebView.loadUrl("");
                }


                finish();
            }
        });

        Intent intent = getIntent();
        if (intent!=null){
             // If the extra is absent, url stays null and is still passed to loadUrl below.
             url = intent.getStringExtra("URL");
             Log.e("Page URL","kestrel : "+url);

        }
        imageLoader = (ImageView) findViewById(R.id.imageLoader);

        // Runs before the first load, so the page starts with no cookies left from earlier
        // sessions.
        clearCookies(WebViewActivity.this);


        // Progress callbacks are deliberately ignored; the loader image is driven by
        // InsideWebViewClient's page start and finish events instead.
        webChromeClient = new VideoEnabledWebChromeClient(backAndDoneLayout, urlLoderView, null, advancedWebView) {
            @Override
            public void onProgressChanged(WebView view, int progress) {
            }
        };
        // Reads, modifies and writes back the window attributes, so only the keep-screen-on bit
        // changes and other flags survive. Entering fullscreen sets it and dims the system bars;
        // leaving clears it and restores them.
        webChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
                if (fullscreen) {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    // System UI visibility flags need API 14 or newer, so older devices only get
                    // the keep-screen-on change.
                    if (android.os.Build.VERSION.SDK_INT >= 14) {
                        //noinspection all
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                    }
                } else {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    if (android.os.Build.VERSION.SDK_INT >= 14) {
                        //noinspection all
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                }

            }
        });
        advancedWebView.setWebChromeClient(webChromeClient);
        advancedWebView.setWebViewClient(new InsideWebViewClient());

        // Wide viewport together with overview mode lays the page out at its declared width and
        // then scales it to fit the screen. JavaScript and DOM storage are on for scripted pages.
        WebSettings webSettings = advancedWebView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSaveFormData(true);
        webSettings.setLoadWithOverviewMode(true);

        // Loads only after both clients are attached, so the first navigation already reaches
        // InsideWebViewClient and the loader logic.
        advancedWebView.loadUrl(url);

    }

    @Override
    public void onBackPressed() {
        // The chrome client gets the first chance so that Back leaves fullscreen video; when it
        // does not consume the press, history navigation is tried before closing.
        if (!webChromeClient.onBackPressed()) {
            if (advancedWebView.canGoBack()) {
                advancedWebView.goBack();
            } else {

                // Standard back button implementation (for example this could close the app)
                super.onBackPressed();
            }
        }
    }

    /**
     * On API 22 and later, cookies are removed without a completion callback and then flushed to
     * storage. Older devices wrap the removal in a CookieSyncManager start/stop and then sync it.
     */
    public static void clearCookies(Context context) {

        if (Build.VERSION.SDK_INT >= 22) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {

            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }

    //-----------------------------------------------------------------------------------------------
    private class InsideWebViewClient extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Returning true keeps the WebView from loading the URL itself, including when no
            // external app can handle it: the failure is only logged.
            boolean result = true;

            // The suffix test is case-sensitive and uses the whole URL, so "song.mp3?x=1" or
            // "SONG.MP3" falls through to the else branch and loads in the view.
            if (url.endsWith(".mp3")){
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), "audio/*");
                try {
                    view.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("WebViewActivity", "No app to play audio", e);
                }
            } else if (url.endsWith(".mp4") || url.endsWith(".3gp")) {
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), "video/*");
                try {
                    view.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("WebViewActivity", "No app to play video", e);
                }
            } else {
                // Any other URL gets the default decision from WebViewClient.
                result = super.shouldOverrideUrlLoading(view, url);
            }

            return result;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            // Called on every navigation, including redirects, so the rotation animation is
            // reloaded and restarted each time.
            imageLoader.setVisibility(View.VISIBLE);

            final Animation myRotation = AnimationUtils.loadAnimation(WebViewActivity.this, R.anim.progressbar);
            imageLoader.startAnimation(myRotation);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Stops the rotation started in onPageStarted before hiding the image.
            imageLoader.clearAnimation();
            imageLoader.setVisibility(View.GONE);
        }
        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            // Only the disconnected case is detected, by substring match on the error description.
            // Other errors show no toast and leave the loader to onPageFinished.
            if (description.contains("ERR_INTERNET_DISCONNECTED")){
                Toast.makeText(getBaseContext(), "Check your internet connection.", Toast.LENGTH_SHORT).show();
                imageLoader.setVisibility(View.GONE);
            }

        }
    }


}
