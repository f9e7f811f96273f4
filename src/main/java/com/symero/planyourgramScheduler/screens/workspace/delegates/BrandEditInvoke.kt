/*
 * Suspend click handler that forwards the bound brand header item's businessId and brandId, in
 * that order, to the delegate's onEdit.
 */
package com.symero.planyourgramScheduler.screens.workspace.delegates

import android.view.View

class BrandEditInvoke(
    private val delegate: BrandHeaderAdapterDelegate,
    private val item: BrandHeaderItem
) {
    suspend operator fun invoke(it: View) {
        delegate.onEdit(item.businessId, item.brandId)
    }
}
