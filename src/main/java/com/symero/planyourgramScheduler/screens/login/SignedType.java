package com.symero.planyourgramScheduler.screens.login;

/**
 * Each constant pairs a provider with sign-in or sign-up; saveSignInType records one of these per
 * login.
 */
public enum SignedType {
    email_sign_in, email_sign_up,
    fb_sign_in, fb_sign_up,
    google_sign_in, google_sign_up,
    linktree_sign_in, linktree_sign_up;

    public static final SignedTypeCompanion Companion = new SignedTypeCompanion();

    /** Whether the stored sign-in type (a constant's name) is one of the Linktree ones. */
    public static boolean isLinktree(String signInType) {
        return linktree_sign_in.name().equals(signInType) || linktree_sign_up.name().equals(signInType);
    }
}
