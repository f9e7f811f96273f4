/*
 * Stand-in for com.instabug.library.util.x_2 (in no file), R8's name of the bug-report SDK's simple text
 * watcher: a TextWatcher doing nothing, whose subclasses take the edits they need.
 */
package com.instabug.library.util;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class x_2 implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
