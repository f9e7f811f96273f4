/*
 * Forwards a tap on a free offer to the holder, ignoring it when the offer is already current or
 * generally selected.
 */
package com.symero.planyourgramScheduler.screens.plans.pager

import android.view.View
import app.subscription2.FreeOffer

class FreeOfferClickAction(
  private val item: FreeOffer,
  private val holder: FreeOfferViewHolder
) {
  fun invoke(view: View) {
    val selection = item.selection
    
    if (selection.isCurrent || selection.isGenerallySelected) {
      return
    }
    
    holder.onItemClick(item)
  }
}
