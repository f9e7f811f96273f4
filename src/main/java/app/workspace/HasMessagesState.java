/*
 * MessagesState variant that adds a required countMessages string to the unread flag. Because the
 * count is kept as text, equality compares strings, so "3" and "03" are different states.
 */
package app.workspace;

import kotlin.jvm.internal.Intrinsics;

public final class HasMessagesState extends MessagesState {
    public final String countMessages;
    public final boolean hasUnread;

    public HasMessagesState(String countMessages, boolean hasUnread) {
        super();
        // A null count is rejected here, which lets equals and hashCode use it without null
        // checks.
        Intrinsics.checkNotNullParameter(countMessages, "countMessages");
        this.countMessages = countMessages;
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
        } else if (!(object instanceof HasMessagesState)) {
            return false;
        } else {
            HasMessagesState other = (HasMessagesState) object;
            if (!Intrinsics.areEqual(this.countMessages, other.countMessages)) {
                return false;
            } else {
                return this.hasUnread == other.hasUnread;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.countMessages.hashCode();
        // Example: countMessages "3" hashes to 51, so hasUnread true gives 51*31+1=1582 and false
        // gives 1581.
        return result * 31 + (this.hasUnread ? 1 : 0);
    }

    @Override
    public String toString() {
        return "HasMessagesState(countMessages=" + this.countMessages + ", hasUnread=" + this.hasUnread + ')';
    }
}
