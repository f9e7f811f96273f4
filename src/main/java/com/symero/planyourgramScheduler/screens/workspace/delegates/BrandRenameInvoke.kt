/*
 * Suspend click handler that makes the delegate's onEdit call with the bound item's businessId and
 * then brandId, just as BrandEditInvoke does.
 */
package com.symero.planyourgramScheduler.screens.workspace.delegates

import android.view.View

class BrandRenameInvoke(
    private val delegate: BrandHeaderAdapterDelegate,
    private val item: BrandHeaderItem
) {
    suspend operator fun invoke(it: View) {
        delegate.onEdit(item.businessId, item.brandId)
    }
}
