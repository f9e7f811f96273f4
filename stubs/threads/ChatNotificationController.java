/*
 * Stand-in for threads.ChatNotificationController, the bug-report SDK's named thread that its
 * NamedThreadFactory makes: named by the factory's prefix and its count of threads made.
 */
package threads;

import com.instabug.library.util.threading.NamedThreadFactory;

public final class ChatNotificationController extends Thread {
    public ChatNotificationController(NamedThreadFactory factory, Runnable runnable) {
        super(runnable, factory.namePrefix + "-" + (++factory.threadCount));
    }
}
