/*
 * MessagesState variant that carries only the unread flag. Equality requires both the same class
 * and the same flag, so it never equals another variant, and hashCode is 1 for true and 0 for
 * false.
 */
package app.workspace;

public final class NoMessagesState extends MessagesState {
    public final boolean hasUnread;

    public NoMessagesState(boolean hasUnread) {
        this.hasUnread = hasUnread;
    }

    @Override
    public boolean getHasUnread() {
        return this.hasUnread;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof NoMessagesState)) {
            return false;
        } else {
            NoMessagesState other = (NoMessagesState) object;
            return this.hasUnread == other.hasUnread;
        }
    }

    @Override
    public int hashCode() {
        return this.hasUnread ? 1 : 0;
    }

    @Override
    public String toString() {
        return "NoMessagesState(hasUnread=" + this.hasUnread + ')';
    }
}
