package com.symero.planyourgramScheduler.core.ktx.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun LifecycleOwner.addRepeatingJob(
    state: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // The returned job cancels the whole repeat; repeatOnLifecycle itself restarts block each time
    // state is reached and cancels it below.
    return lifecycleScope.launch {
        lifecycle.repeatOnLifecycle(state, block)
    }
}
