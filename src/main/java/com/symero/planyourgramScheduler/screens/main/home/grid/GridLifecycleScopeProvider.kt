/*
 * Supplies the fragment's lifecycleScope on demand, so coroutines launched in it are cancelled
 * when the fragment's lifecycle is destroyed.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** Provides the fragment's lifecycle scope. */
class GridLifecycleScopeProvider(private val fragment: GridFragment) : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        return fragment.lifecycleScope
    }
}
