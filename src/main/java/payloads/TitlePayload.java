/*
 * Immutable value carrying a new title string, which may be null. Equality compares only the title
 * text, so two payloads with the same text are equal.
 */
package payloads;

import java.util.Objects;

public final class TitlePayload {
    public final String newTitle;

    public TitlePayload(String newTitle) {
        this.newTitle = newTitle;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TitlePayload)) {
            return false;
        }
        TitlePayload other = (TitlePayload) o;
        // Objects.equals makes two null titles equal and a null title unequal to any non-null one.
        return Objects.equals(newTitle, other.newTitle);
    }

    @Override
    public final int hashCode() {
        // A null title hashes to zero, consistent with equals, which accepts null.
        return Objects.hashCode(newTitle);
    }

    @Override
    public final String toString() {
        return "TitlePayload(newTitle=" + newTitle + ")";
    }
}
