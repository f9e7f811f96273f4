/*
 * Adapts a SearchView query listener to a single string callback that sees every text change,
 * while submits are left to SearchView's default handling.
 */
package com.symero.planyourgramScheduler.utils;

import androidx.appcompat.widget.SearchView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextChangeListener implements SearchView.OnQueryTextListener {
    public final Function1<String, Unit> callback;

    public TextChangeListener(Function1<String, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // A null query becomes an empty string, so the callback never receives null.
        if (newText == null) {
            newText = "";
        }
        this.callback.invoke(newText);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }
}
