/*
 * Watches two text fields of the hashtag editor, selected by mode. In mode 0 (the tag input),
 * typing a space submits the trimmed text as tags, or clears a field that holds only whitespace.
 * In any other mode the field's length is shown in the counter as "count of 40".
 */
package com.symero.planyourgramScheduler.screens.main.hashtags;

import android.text.Editable;
import android.text.TextWatcher;

import com.symero.planyourgramScheduler.R;

import kotlin.text.StringsKt;

public final class HashtagTextWatcher implements TextWatcher {
    public final int mode;
    public final HashtagsCreateEditFragment fragment;

    public HashtagTextWatcher(HashtagsCreateEditFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        switch (mode) {
            case 0: {
                Character lastCharacter = charSequence != null ? charSequence.length() == 0 ? null : charSequence.charAt(charSequence.length() - 1) : null;
                // Only the last character matters, so pasted text ending in a space also triggers
                // a submission.
                boolean isLastCharSpace = lastCharacter != null && lastCharacter == ' ';

                if (isLastCharSpace) {
                    // For example, "#sun " is submitted as "#sun", while "   " fails this check
                    // and the field is cleared.
                    if (StringsKt.trim(charSequence).length() > 0) {
                        String text = StringsKt.trim(charSequence).toString();

                        fragment.addTagsFromText(text);
                    } else {
                        // Clearing calls this watcher again with empty text. Its last character is
                        // null, so nothing further happens and there is no loop.
                        fragment.getBinding().hashtagInput.setText("");
                    }
                }
                break;
            }
            default: {
                // Null text gives a null count, which is formatted as such in the counter.
                Integer count = charSequence != null ? Integer.valueOf(charSequence.length()) : null;
                // The 40 in the counter is a fixed maximum shown next to the current length.
                fragment.getBinding().counterText.setText(fragment.getString(R.string.n_of_m_counter, count, 40));
                break;
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {

    }
}
