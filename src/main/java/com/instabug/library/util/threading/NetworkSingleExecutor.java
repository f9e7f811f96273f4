/*
 * Passes the caller's name, 15, TimeUnit.SECONDS, an unbounded LinkedBlockingQueue and a thread
 * factory named network-single-executor to the parent pool.
 */
package com.instabug.library.util.threading;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class NetworkSingleExecutor extends NamedThreadPoolExecutor {

    public NetworkSingleExecutor(String className) {
        super(className,
                15,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new NamedThreadFactory("network-single-executor"));
    }
}
