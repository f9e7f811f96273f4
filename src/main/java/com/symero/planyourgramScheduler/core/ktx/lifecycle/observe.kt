/*
 * Collects flows in lifecycle-bound coroutines that restart each time the owner reaches CREATED
 * and are cancelled below it; the ignoreNulls forms wrap collect and pass only non-null values to
 * body.
 */
package com.symero.planyourgramScheduler.core.ktx.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun <T> LifecycleOwner.collect(flow: Flow<T>, body: (T) -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.CREATED) {
            flow.collect { body(it) }
        }
    }
}

// Collects while the fragment's view lifecycle is at least CREATED.
fun <T> Fragment.collect(flow: Flow<T>, body: (T) -> Unit) {
    // viewLifecycleOwner throws before the view exists, so call this only after onCreateView.
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            flow.collect { body(it) }
        }
    }
}

fun <T : Any> LifecycleOwner.ignoreNulls(flow: Flow<T?>, body: (T) -> Unit) {
    collect(flow) {
        if (it != null) body(it)
    }
}

fun <T : Any> Fragment.ignoreNulls(flow: Flow<T?>, body: (T) -> Unit) {
    // Resolves to the Fragment collect, so it follows the view lifecycle.
    collect(flow) {
        if (it != null) body(it)
    }
}
