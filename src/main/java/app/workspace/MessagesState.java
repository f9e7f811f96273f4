/*
 * Abstract base; each subclass must report whether unread messages exist.
 */
package app.workspace;

public abstract class MessagesState {
    public abstract boolean getHasUnread();
}
