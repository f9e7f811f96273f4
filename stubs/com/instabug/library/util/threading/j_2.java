/*
 * Stand-in for com.instabug.library.util.threading.j_2, R8's name of the bug-report SDK's settable future (in
 * neither the tree's copy nor the served SDK). It hands on to the JDK's CompletableFuture; `a` runs the step
 * that completes it.
 */
package com.instabug.library.util.threading;

import java.util.concurrent.CompletableFuture;

public final class j_2 extends CompletableFuture<Object> {
    public final void a(Runnable completion) {
        completion.run();
    }
}
