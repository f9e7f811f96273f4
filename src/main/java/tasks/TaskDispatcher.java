package tasks;

import app.tasks.MessageListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners of the chat messages that arrive (the chats list while it shows), each registered once.
 */
public final class TaskDispatcher {
    private static TaskDispatcher instance;

    public final List<MessageListener> listeners = new CopyOnWriteArrayList<>();

    private TaskDispatcher() {
    }

    public static synchronized TaskDispatcher getInstance() {
        if (instance == null) {
            instance = new TaskDispatcher();
        }
        return instance;
    }

    public void register(MessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
