package com.instabug.library.util;

/**
 * A callback to report completion.
 */
public interface CompletionListener {

    /**
     * Called on completion.
     */
    void onComplete();

}
