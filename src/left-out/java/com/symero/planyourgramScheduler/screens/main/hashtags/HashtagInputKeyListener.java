/*
 * Turns the Enter key in the hashtag input into a tag submission: the field's trimmed text is
 * handed to the fragment's addTagsFromText.
 */
package com.symero.planyourgramScheduler.screens.main.hashtags;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;

import kotlin.text.StringsKt;

public final class HashtagInputKeyListener implements View.OnKeyListener {
    public final HashtagsCreateEditFragment fragment;

    public HashtagInputKeyListener(HashtagsCreateEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down event is handled, so one press adds tags once rather than on both down
        // and up.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            Editable currentText = fragment.getBinding().hashtagInput.getText();
            String tagInput = String.valueOf((currentText != null ? StringsKt.trim(currentText) : null));
            fragment.addTagsFromText(tagInput);
            // Returning true consumes Enter, so the field gets no newline.
            return true;
        }
        return false;
    }
}
