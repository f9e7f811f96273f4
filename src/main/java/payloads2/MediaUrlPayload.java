/*
 * Immutable value wrapping a non-null url string. Equality and hash come from the string's
 * content, so two payloads with the same url text are equal even when they hold different String
 * objects.
 */
package payloads2;

import kotlin.jvm.internal.Intrinsics;

public final class MediaUrlPayload {
    public final String url;

    /**
     * A null url throws here, which is why hashCode can call url.hashCode() without a null check.
     */
    public MediaUrlPayload(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaUrlPayload)) {
            return false;
        }
        MediaUrlPayload other = (MediaUrlPayload) obj;
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MediaUrlPayload(url=");
        sb.append(this.url);
        sb.append(')');
        return sb.toString();
    }
}
