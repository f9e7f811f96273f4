/*
 * Loads the URL from the "URL" argument into a WebView built in code, and shows a spinning loader
 * while each page loads. Cookies are cleared before the load; the WebView is created in
 * onCreateView and destroyed in onDestroyView. Back and Done both remove this fragment with a
 * plain transaction. When an error description mentions a lost internet connection, the fragment
 * shows a toast and removes the WebView.
 */
package com.symero.planyourgramScheduler.views.Fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.symero.planyourgramScheduler.R;

public class WebViewFragment extends Fragment {

    private WebView webView;
    private String url;
    private LinearLayout backBtn,doneBtn;
    private ImageView imageLoader;
    private RelativeLayout urlLoderView;
    public WebViewFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView= inflater.inflate(R.layout.fragment_web_view, container, false);
        urlLoderView = (RelativeLayout) rootView. findViewById(R.id.URLLoader);
        backBtn = (LinearLayout)rootView.findViewById(R.id.backBtnWeb);
        // Back and Done run the same removal, and since neither is added to the back stack, the
        // fragment is simply removed.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction  ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.remove( WebViewFragment.this);
                ft.commit();
            }
        });

        doneBtn= (LinearLayout)rootView.findViewById(R.id.doneBtnWeb);
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.remove( WebViewFragment.this);
                ft.commit();
            }
        });

        Bundle bundle = this.getArguments();
        if (bundle != null)
        {
            // url stays null when there are no arguments or no "URL" key.
            url = bundle.getString("URL");
            Log.d("Page URL" ,"tester : "+url);
        }

        imageLoader = (ImageView)rootView.findViewById(R.id.imageLoader);
        //clearing the cookies

        clearCookies(getActivity());

        // If a WebView from an earlier pass is still in the field, it is removed so that the
        // container holds only the new one.
        if (webView != null)
        {
            urlLoderView.removeView(webView);
        }
        // Created in code from the fragment's context rather than inflated, so it can be destroyed
        // and rebuilt apart from the layout.
        webView = new WebView(getContext());
        urlLoderView.addView(webView);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebViewClient(new Callback());
        webView.loadUrl(url);


        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (webView != null)
        {
            // The WebView is detached from its parent before destroy(), and the field is nulled so
            // the next onCreateView builds a fresh one.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null)
            {
                parent.removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
    @SuppressWarnings("deprecation")
    public static void clearCookies(Context context)
    {
        // From API level 22 the code uses removeAllCookies and flush; older levels wrap the
        // removal in CookieSyncManager start, stop and sync calls.
        if (Build.VERSION.SDK_INT >= 22)
        {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        }
        else
        {
            CookieSyncManager cookieSyncMngr=CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            CookieManager cookieManager=CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }

    /**
     * Drives the loader for each page load and handles the connection error.
     */
    private class Callback extends WebViewClient
    {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            imageLoader.setVisibility(View.VISIBLE);
            Animation myRotation = AnimationUtils.loadAnimation(getActivity(), R.anim.progressbar);
            imageLoader.startAnimation(myRotation);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urlNewString)
        {
            // Returning false lets the WebView load every link itself instead of handing it to
            // another app.
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);
            imageLoader.clearAnimation();
            imageLoader.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            // Only a description containing ERR_INTERNET_DISCONNECTED hides the view; other errors
            // leave the WebView on screen.
            if(description.contains("ERR_INTERNET_DISCONNECTED")){
                Toast.makeText(getContext(),"Check your internet connection.",Toast.LENGTH_SHORT).show();
                urlLoderView.removeView(webView);
                urlLoderView.setVisibility(View.GONE);
            }



        }
    }
}
