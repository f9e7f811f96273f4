/*
 * Reflective function reference to NetworkDependencies.postNetworkLoggingTask. Its invoke passes
 * each runnable to the ThreadPoolManager executor keyed "network_log_thread_executor", so every
 * task posted through it goes to that keyed executor.
 */
package com.instabug.library.di

import com.instabug.apm.di.NetworkDependencies
import com.instabug.library.util.threading.ThreadPoolManager
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("MISSING_DEPENDENCY_SUPERCLASS")
internal class PostNetworkLoggingReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    NetworkDependencies::class.java,
    "postNetworkLoggingTask",
    "postNetworkLoggingTask(Ljava/lang/Runnable;)V",
    0
),
    (Runnable) -> Any? {
    override fun invoke(runnable: Runnable) {
        ThreadPoolManager.runOnKeyedExecutor("network_log_thread_executor", runnable)
    }
}
