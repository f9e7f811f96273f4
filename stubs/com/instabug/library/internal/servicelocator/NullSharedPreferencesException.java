/*
 * Stand-in for the bug-report SDK's NullSharedPreferencesException: what ServiceLocator logs when a
 * preferences file could not be had.
 */
package com.instabug.library.internal.servicelocator;

public final class NullSharedPreferencesException extends Exception {
    public NullSharedPreferencesException() {
        super("Trying to access sharedPref while being NULL");
    }
}
