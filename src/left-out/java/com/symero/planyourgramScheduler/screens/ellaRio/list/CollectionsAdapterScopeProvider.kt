/*
 * Supplies a coroutine scope on demand by passing the held fragment to r_2.R on each invocation.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

import androidx.camera.core.impl.utils.r_2
import kotlinx.coroutines.CoroutineScope

class CollectionsAdapterScopeProvider(private val fragment: EllaRioFragment) : () -> CoroutineScope {
    override fun invoke(): CoroutineScope = r_2.R(fragment)
}
