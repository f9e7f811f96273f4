package com.symero.planyourgramScheduler.framework.google;

/**
 * Marker type. SignInFragment is the only implementation cast to here.
 */
public interface GoogleSignInCallback {
}
