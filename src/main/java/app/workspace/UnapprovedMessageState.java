/*
 * MessagesState variant that holds just the unread flag. equals first demands this exact class and
 * then the same flag, so it stays unequal to the other variants, and hashCode turns true into 1
 * and false into 0.
 */
package app.workspace;

public final class UnapprovedMessageState extends MessagesState {
    public final boolean hasUnread;

    public UnapprovedMessageState(boolean hasUnread) {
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
        } else if (!(object instanceof UnapprovedMessageState)) {
            return false;
        } else {
            UnapprovedMessageState other = (UnapprovedMessageState) object;
            return this.hasUnread == other.hasUnread;
        }
    }

    @Override
    public int hashCode() {
        return this.hasUnread ? 1 : 0;
    }

    @Override
    public String toString() {
        return "UnapprovedMessageState(hasUnread=" + this.hasUnread + ')';
    }
}
