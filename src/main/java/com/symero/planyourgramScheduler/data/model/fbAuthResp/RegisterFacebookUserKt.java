/*
 * Holds a fixed email suffix, named for Facebook login, as a public constant.
 */
package com.symero.planyourgramScheduler.data.model.fbAuthResp;

public final class RegisterFacebookUserKt {
    public static final String FB_LOGIN_SUFFIX_EMAIL = "_fblogin@app.example";
}
