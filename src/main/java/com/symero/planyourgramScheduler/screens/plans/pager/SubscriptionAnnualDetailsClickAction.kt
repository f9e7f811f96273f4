/*
 * Behaves exactly like SubscriptionAnnualClickAction: the tap is dropped without annual details or
 * when annual is already active or selected, otherwise the holder gets ANNUALLY.
 */
package com.symero.planyourgramScheduler.screens.plans.pager

import android.view.View
import app.subscription2.Subscription

class SubscriptionAnnualDetailsClickAction(
  private val item: Subscription,
  private val holder: SubscriptionOfferViewHolder,
) {
  fun invoke(view: View) {
    if (item.annualDetails == null) return
    
    val selection = item.selection
    
    if (selection.isAnnuallyActive || selection.isAnnuallySelected) {
      return
    }
    
    holder.onSubscriptionClick(item, SubscriptionPeriod.ANNUALLY)
  }
}
