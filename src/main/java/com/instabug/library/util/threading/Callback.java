/*
 * Declares a single-method listener that is handed one string result.
 */
package com.instabug.library.util.threading;

public interface Callback {
    void onResult(String result);
}
