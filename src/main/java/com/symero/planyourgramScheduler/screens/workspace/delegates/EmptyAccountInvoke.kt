/*
 * Suspend click handler for an empty account slot that either hands the slot to the delegate or
 * shows a role error toast.
 */
package com.symero.planyourgramScheduler.screens.workspace.delegates

import android.view.View
import com.symero.planyourgramScheduler.utils.MediaUtils

class EmptyAccountInvoke(
    private val item: EmptyAccountItem,
    private val delegate: EmptyAccountAdapterDelegate,
    private val holder: EmptyAccountViewHolder
) {
    suspend operator fun invoke(view: View) {
        // Only this flag decides the branch: when true, brandId, businessId and platform go to
        // onClick; when false, the delegate is not called.
        if (item.canAddNewAccount) {
            delegate.onClick(item.brandId, item.businessId, item.platform)
        } else {
            MediaUtils.showInvalidRoleToast(holder.itemView.context)
        }
    }
}
