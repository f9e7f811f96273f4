/*
 * Thread factory that wraps each runnable in a DataHubTask built with 20 and this factory. It then
 * hands that wrapper to createThread, which builds a ChatNotificationController thread around it.
 * namePrefix and threadCount are public state that both of those classes can read through the
 * factory reference they receive.
 */
package com.instabug.library.util.threading;

import java.util.concurrent.ThreadFactory;

import com.instabug.library.datahub.DataHubTask;

import threads.ChatNotificationController;
import kotlin.jvm.internal.Intrinsics;

public final class NamedThreadFactory implements ThreadFactory {

    public int threadCount = 0;
    public final String namePrefix;

    public NamedThreadFactory(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    public final Thread createThread(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable,"runnable");
        return new ChatNotificationController(this, runnable);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        DataHubTask task = new DataHubTask( 20, this, runnable);
        // Any Throwable raised while building the thread is swallowed, and null is returned to the
        // caller.
        try {
            return createThread(task);
        } catch (Throwable e) {
            return null;
        }
    }
}
