/*
 * Immutable wrapper around a single collapsed flag with value equality. Its hashCode maps true to
 * 1 and false to 0, so equal flags always hash alike.
 */
package payload;

public final class PayloadCollapsed {
    public final boolean isCollapsed;

    public PayloadCollapsed(final boolean isCollapsed) {
        this.isCollapsed = isCollapsed;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof final PayloadCollapsed that)) {
            return false;
        }
        return isCollapsed == that.isCollapsed;
    }

    @Override
    public int hashCode() {
        return isCollapsed ? 1 : 0;
    }

    @Override
    public String toString() {
        return "PayloadCollapsed(isCollapsed=" + isCollapsed + ')';
    }
}
