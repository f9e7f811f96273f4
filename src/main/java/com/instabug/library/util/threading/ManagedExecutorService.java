/*
 * ExecutorService type that adds no methods of its own.
 */
package com.instabug.library.util.threading;

import java.util.concurrent.ExecutorService;

public interface ManagedExecutorService extends ExecutorService {
}
