/*
 * Shows a string-resource toast using the bound holder's item view context; implementing () ->
 * Unit lets it be passed as a plain no-argument callback.
 */
package com.symero.planyourgramScheduler.screens.workspace.delegates

import com.symero.planyourgramScheduler.R
import utils.showToast

class AccountAutoPostToast(private val holder: AccountViewHolder) : () -> Unit {

    override fun invoke() {
        showToast(
            holder.itemView.context,
            holder.itemView.context.getString(R.string.please_switch_your_account_to_instagram_business_auto_post)
        )
    }
}
