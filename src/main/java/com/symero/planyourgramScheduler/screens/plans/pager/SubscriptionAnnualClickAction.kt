/*
 * Handles a tap on a subscription's annual option, doing nothing when the subscription has no
 * annual details or the annual period is already active or selected.
 */
package com.symero.planyourgramScheduler.screens.plans.pager

import android.view.View
import app.subscription2.Subscription

class SubscriptionAnnualClickAction(
  private val item: Subscription,
  private val holder: SubscriptionOfferViewHolder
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
