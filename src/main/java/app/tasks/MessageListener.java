package app.tasks;

import java.util.List;

/**
 * Told of the chat messages that arrived; hands back those it did not take.
 */
public interface MessageListener {
    List onNewMessagesReceived(List messages);
}
