/*
 * Returns the activity's lifecycleScope on each call, so coroutines launched through it are
 * cancelled when the activity is destroyed.
 */
package com.symero.planyourgramScheduler.screens.main

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

internal class MainActivityScopeProvider(private val activity: MainActivity) : () -> CoroutineScope {
    override fun invoke(): CoroutineScope = activity.lifecycleScope
}
