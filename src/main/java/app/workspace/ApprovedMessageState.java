/*
 * MessagesState variant that holds only the unread flag. equals compares that flag only against
 * this same class, so an instance never equals another MessagesState subclass with the same flag.
 * hashCode maps true to 1 and false to 0.
 */
package app.workspace;

public final class ApprovedMessageState extends MessagesState {
    public final boolean hasUnread;

    public ApprovedMessageState(boolean hasUnread) {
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
        } else if (!(object instanceof ApprovedMessageState)) {
            return false;
        } else {
            ApprovedMessageState other = (ApprovedMessageState) object;
            return this.hasUnread == other.hasUnread;
        }
    }

    @Override
    public int hashCode() {
        return this.hasUnread ? 1 : 0;
    }

    @Override
    public String toString() {
        return "ApprovedMessageState(hasUnread=" + this.hasUnread + ')';
    }
}
