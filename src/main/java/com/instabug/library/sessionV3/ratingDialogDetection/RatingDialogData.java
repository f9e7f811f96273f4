/*
 * Immutable value for one rating dialog measurement in microseconds: end time, dialog duration,
 * and an optional keyboard duration. equals compares all three fields, comparing the keyboard
 * duration in a null-safe way. hashCode starts from the end time's hash multiplied by 31. toString
 * labels the end time as "endTimeStampMicros".
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import kotlin.jvm.internal.Intrinsics;

public final class RatingDialogData {

    public final long endTimestampMicros;
    public final long dialogDurationMicros;
    public final Long keyboardDurationMicros;

    public RatingDialogData(long endTimestampMicros, long dialogDurationMicros, Long keyboardDurationMicros) {
        this.endTimestampMicros = endTimestampMicros;
        this.dialogDurationMicros = dialogDurationMicros;
        this.keyboardDurationMicros = keyboardDurationMicros;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(endTimestampMicros) * 31;
        result = androidx.compose.animation.i_2.c(dialogDurationMicros, result, 31);
        // A null keyboard duration adds 0 here, so it hashes the same as any keyboard value whose
        // hash is 0.
        result = result + (keyboardDurationMicros == null ? 0 : keyboardDurationMicros.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RatingDialogData)) return false;
        if (endTimestampMicros != (((RatingDialogData) other).endTimestampMicros)) return false;
        if (dialogDurationMicros != ((RatingDialogData) other).dialogDurationMicros) return false;
        // areEqual treats two nulls as equal. For example, (10, 5, null) equals (10, 5, null) but
        // not (10, 5, 0L).
        if (!Intrinsics.areEqual(keyboardDurationMicros, ((RatingDialogData) other).keyboardDurationMicros))
            return false;

        return true;
    }

    @Override
    public String toString() {
        return "RatingDialogData(" +
                "endTimeStampMicros=" + endTimestampMicros + ", " +
                "dialogDurationMicros=" + dialogDurationMicros + ", " +
                "keyboardDurationMicros=" + keyboardDurationMicros +
                ")";
    }
}
