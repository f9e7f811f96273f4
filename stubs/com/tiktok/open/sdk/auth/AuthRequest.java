package com.tiktok.open.sdk.auth;

/**
 * Stand-in for the TikTok open SDK's sign-in request (no registry serves the SDK): the app's client
 * key, the scopes asked for (comma-joined), the link TikTok returns to, and the state it echoes.
 */
public final class AuthRequest {
    public final String clientKey;
    public final String scope;
    public final String redirectUri;
    public final String state;

    public AuthRequest(String clientKey, String scope, String redirectUri, String state) {
        this.clientKey = clientKey;
        this.scope = scope;
        this.redirectUri = redirectUri;
        this.state = state;
    }
}
