/*
 * Runs its check only from afterTextChanged, reading the whole edited text each time, so the
 * button's state follows the final text rather than the edit itself; the other two callbacks are
 * empty.
 */
package com.symero.planyourgramScheduler.screens.dropbox;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.databinding.DropboxFolderBinding;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the search clear button only while the search field holds text.
 * Mode 0 counts any character as text; other modes ignore blank input.
 */
public final class SearchClearWatcher implements TextWatcher {
    public final int mode;
    public final DropboxFolderBinding views;

    public SearchClearWatcher(DropboxFolderBinding views, int mode) {
        this.mode = mode;
        this.views = views;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int mode = this.mode;
        // n works as an empty flag, 1 for no text and 0 for text, and n2 starts as GONE so only n
        // == 0 turns the button VISIBLE.
        int n = 1;
        DropboxFolderBinding views = this.views;
        int n2 = View.GONE;
        switch (mode) {
            default:
            {
                View view = views.searchClear;
                Intrinsics.checkNotNullExpressionValue(view, "searchClear");
                // Example: three spaces are blank, so n stays 1 and the button stays GONE; a null
                // Editable counts as empty too.
                if (editable != null && !StringsKt.isBlank(editable)) {
                    n = 0;
                }
                if (n == 0) {
                    n2 = View.VISIBLE;
                }
                view.setVisibility(n2);
                break;
            }
            case 0:
            {
                View view = views.searchClear;
                Intrinsics.checkNotNullExpressionValue(view, "searchClear");
                // Here only length counts: three spaces give length 3, n 0 and a VISIBLE button.
                n = editable == null || editable.length() == 0 ? 1 : 0;
                if (n == 0) {
                    n2 = View.VISIBLE;
                }
                view.setVisibility(n2);
                break;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }
}
