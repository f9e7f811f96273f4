package com.tiktok.open.sdk.auth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the TikTok open SDK's sign-in (no registry serves the SDK; TikTok's sign-in is not
 * rebuilt): it opens TikTok's authorization page for the request in the browser. TikTok then sends
 * the browser to the request's redirect link with the code and the state, or with the error.
 */
public final class AuthApi {
    public enum AuthMethod { TikTokApp, ChromeTab }

    private final Activity activity;

    public AuthApi(Activity activity) {
        this.activity = activity;
    }

    /** Opens the authorization page; false when no app can show it. */
    public boolean authorize(AuthRequest request, AuthMethod method) {
        Uri page = Uri.parse("https://www.tiktok.com/v2/auth/authorize/").buildUpon()
                .appendQueryParameter("client_key", request.clientKey)
                .appendQueryParameter("scope", request.scope)
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("redirect_uri", request.redirectUri)
                .appendQueryParameter("state", request.state)
                .build();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, page));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
