/*
 * Adds lifecycle-bound extensions on Fragment and LifecycleOwner. One launches a block that
 * restarts with the lifecycle. The rest forward to the matching helpers in LifecycleExtensionsKt,
 * passing the receiver as the first argument. The two properties read through the get functions
 * declared just before them.
 */
package com.symero.planyourgramScheduler.core.ktx.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The returned Job is the outer launch: cancelling it stops the repetition, and it also ends when
 * lifecycleScope is cancelled at DESTROYED.
 */
fun LifecycleOwner.addRepeatingJob(
    state: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit
): Job {
    return lifecycleScope.launch {
        // Starts block each time the lifecycle reaches state and cancels it when the lifecycle
        // falls below, so block may run many times.
        lifecycle.repeatOnLifecycle(state, block)
    }
}

// The Kotlin forms of LifecycleExtensionsKt's helpers, as extensions of the fragment or owner.
fun <T> Fragment.observeInFragment(liveData: LiveData<T>, action: (T) -> Unit) =
    LifecycleExtensionsKt.observeInFragment(this, liveData, action)

fun <T> LifecycleOwner.observeInOwner(liveData: LiveData<T>, action: (T) -> Unit) =
    LifecycleExtensionsKt.observeInOwner(this, liveData, action)

fun <T : Any> Fragment.observeNonNullInFragment(liveData: LiveData<T?>, action: (T) -> Unit) =
    LifecycleExtensionsKt.observeNonNullInFragment(this, liveData, action)

fun <T : Any> LifecycleOwner.observeNonNullInOwner(liveData: LiveData<T?>, action: (T) -> Unit) =
    LifecycleExtensionsKt.observeNonNullInOwner(this, liveData, action)

fun <T> Fragment.collectFlowInFragment(flow: Flow<T>, action: (T) -> Unit) =
    LifecycleExtensionsKt.collectFlowInFragment(this, flow, action)

fun <T> LifecycleOwner.collectFlowInOwner(flow: Flow<T>, action: (T) -> Unit) =
    LifecycleExtensionsKt.collectFlowInOwner(this, flow, action)

fun Fragment.getViewLifecycle(): Lifecycle = LifecycleExtensionsKt.getViewLifecycle(this)

val Fragment.viewLifecycle: Lifecycle
    /**
     * JvmName stops this getter clashing on the JVM with getViewLifecycle, which compiles to the
     * same static signature; viewLifecycleScope does likewise.
     */
    @JvmName("viewLifecycle") get() = getViewLifecycle()

fun Fragment.getViewLifecycleScope(): LifecycleCoroutineScope = LifecycleExtensionsKt.getViewLifecycleScope(this)

val Fragment.viewLifecycleScope: LifecycleCoroutineScope
    @JvmName("viewLifecycleScope") get() = getViewLifecycleScope()
