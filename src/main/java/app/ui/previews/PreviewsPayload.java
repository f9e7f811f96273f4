/*
 * Payload wrapping a previews list. Equality, hash and text all come from that list.
 */
package app.ui.previews;

import androidx.annotation.NonNull;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewsPayload {

    public final List previews;

    public PreviewsPayload(@NonNull List previews) {
        this.previews = previews;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof PreviewsPayload)) return false;

        final PreviewsPayload mo = (PreviewsPayload) other;
        // Intrinsics.areEqual compares with equals and treats two nulls as equal.
        if (!Intrinsics.areEqual(previews, mo.previews)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The list must not be null here; the constructor marks it NonNull.
        return previews.hashCode();
    }

    @NonNull
    @Override
    public final String toString() {
        return "PreviewsPayload(previews=" + previews + ')';
    }
}
