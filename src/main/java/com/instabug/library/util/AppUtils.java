package com.instabug.library.util;

import android.text.TextWatcher;

/**
 * Simple implementation of the {@link TextWatcher} interface,
 * with stub methods.
 */
public abstract class AppUtils implements TextWatcher {
    /**
     * Final no-op stubs; subclasses only implement afterTextChanged.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        /* no op */ }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        /* no op */ }

}
