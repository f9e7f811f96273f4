/*
 * Holds a fixed email suffix, named for Google login, as a public constant.
 */
package com.symero.planyourgramScheduler.data.model.google;

public final class RegisterGoogleUserKt {
    public static final String GOOGLE_LOGIN_SUFFIX_EMAIL = "_glogin@app.example";
}
