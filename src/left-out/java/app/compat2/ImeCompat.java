/*
 * Gathers input-method helpers with fragment lifecycle hooks. checkSizeAndStep validates a size
 * and step pair. setSurroundingText stores the text around an EditorInfo selection. On API 30 and
 * up it delegates to the platform call. Below that it computes a window of at most 2048 chars and
 * writes it through putSurroundingText into the extras keys used by androidx EditorInfoCompat. The
 * onFragment methods are empty hooks that a subclass overrides as needed.
 */
package app.compat2;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.w0_2;
import androidx.fragment.app.z_2;

import editorinfo.EditorInfoApi30;

public abstract class ImeCompat {
    public static final String[] EMPTY_STRINGS = new String[0];

    /**
     * Throws unless both values are positive. When size and step differ, both are named in the
     * message. For example, size 3 and step -1 gives "Both size 3 and step -1 must be greater than
     * zero.". When they are equal, only size is named, as in size 0 and step 0.
     */
    public static final void checkSizeAndStep(int size, int step) {
        if (!(size > 0 && step > 0)) {
            String message = size != step ? androidx.compose.animation.i_2.r("Both size ", size, " and step ", step, " must be greater than zero.") : unnamed.TextConcat.concat("size ", size, " must be greater than zero.");
            throw new IllegalArgumentException(message.toString());
        }
    }

    public static void setSurroundingText(EditorInfo editorInfo, CharSequence charSequence) {
        CharSequence surroundingText;
        CharSequence concatenated;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 30) {
            EditorInfoApi30.setSurroundingText(editorInfo, charSequence);
            return;
        }
        // A null text throws NullPointerException here on older platforms.
        charSequence.getClass();
        if (sdk >= 30) {
            EditorInfoApi30.setSurroundingText(editorInfo, charSequence);
            return;
        }
        int selStart = editorInfo.initialSelStart;
        int selEnd = editorInfo.initialSelEnd;
        // start and end become the min and max of the two selection bounds, so a backward
        // selection such as 7..3 becomes 3..7.
        int start = selStart > selEnd ? selEnd + 0 : selStart + 0;
        int end = selStart > selEnd ? selStart - 0 : selEnd + 0;
        int length = charSequence.length();
        // An unset or out-of-range selection, such as -1, clears the surrounding text and sets
        // both offsets to 0.
        if (start < 0 || end > length) {
            putSurroundingText(editorInfo, null, 0, 0);
            return;
        }
        // The 4095 mask keeps the input type's class and variation bits, dropping the flag bits.
        int variation = editorInfo.inputType & 4095;
        // Password inputs get no surrounding text.
        if (variation == 129 || variation == 225 || variation == 18) {
            putSurroundingText(editorInfo, null, 0, 0);
            return;
        }
        // Short text is stored whole, with the selection offsets unchanged.
        if (length <= 2048) {
            putSurroundingText(editorInfo, charSequence, start, end);
            return;
        }
        // Keeps at most 2048 chars around the selection; a selection over 1024 chars is left out.
        int selectionLength = end - start;
        if (selectionLength > 1024) {
            selectionLength = 0;
        }
        // Up to 80% of the remaining budget goes before the selection, and the rest after.
        // Example: length 5000, selection 3000..3010. The budget is 2038 and (int)(2038*0.8) is
        // 1630. afterLength = min(1990, 408) = 408, and beforeLength = min(3000, 1630) = 1630. The
        // window then starts at 1370 and totals 2048 chars.
        int afterLength = Math.min(charSequence.length() - end, (2048 - selectionLength) - Math.min(start, (int) ((2048 - selectionLength) * 0.8d)));
        int beforeLength = Math.min(start, (2048 - selectionLength) - afterLength);
        int beforeStart = start - beforeLength;
        // Shrinks the window so it never starts on the second half of a surrogate pair or ends on
        // the first half.
        if (Character.isLowSurrogate(charSequence.charAt(beforeStart))) {
            beforeStart++;
            beforeLength--;
        }
        if (Character.isHighSurrogate(charSequence.charAt((end + afterLength) - 1))) {
            afterLength--;
        }
        int totalLength = selectionLength + beforeLength + afterLength;
        // A selection dropped as too long makes the stored text the before part joined to the
        // after part, with the selected chars left out.
        if (selectionLength != end - start) {
            concatenated = TextUtils.concat(charSequence.subSequence(beforeStart, beforeLength + beforeStart), charSequence.subSequence(end, end + afterLength));
            surroundingText = concatenated;
        } else {
            surroundingText = charSequence.subSequence(beforeStart, totalLength + beforeStart);
        }
        // Offsets are relative to the trimmed text: the head is at beforeLength and the end is
        // selectionLength past it. When the selection was dropped, both are equal.
        putSurroundingText(editorInfo, surroundingText, beforeLength + 0, selectionLength + beforeLength);
    }

    /**
     * Creates the extras Bundle if absent. Non-null text is copied into a SpannableStringBuilder,
     * and null text is stored as null.
     */
    public static void putSurroundingText(EditorInfo editorInfo, CharSequence charSequence, int selectionHead, int selectionEnd) {
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", charSequence != null ? new SpannableStringBuilder(charSequence) : null);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
    }

    public void onFragmentActivityCreated(w0_2 fragmentManager, z_2 fragment) {
    }

    public void onFragmentAttached(w0_2 fragmentManager, z_2 fragment, Context context) {
    }

    public void onFragmentCreated(w0_2 fragmentManager, z_2 fragment) {
    }

    public void onFragmentPaused(w0_2 fragmentManager, z_2 fragment) {
    }

    public void onFragmentResumed(w0_2 fragmentManager, z_2 fragment) {
    }

    public void onFragmentStarted(w0_2 fragmentManager, z_2 fragment) {
    }

    public void onFragmentViewCreated(w0_2 fragmentManager, z_2 fragment) {
    }

    public void onFragmentViewDestroyed(w0_2 fragmentManager, z_2 fragment, View view) {
    }
}
