/*
 * Refreshes the brand media limit for the active account, doing nothing without one.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

internal suspend fun EllaRioViewModel.updateBrandLimits() {
    val id = state.activeAccount?.id ?: return
    dataSource.updateBrandMediaLimit(id)
}
