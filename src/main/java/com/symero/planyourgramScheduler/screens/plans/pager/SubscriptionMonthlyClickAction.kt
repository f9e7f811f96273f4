/*
 * Reports a tap on a subscription's monthly option to the holder unless monthly is already active
 * or selected; unlike the annual actions, it does not check for details first.
 */
package com.symero.planyourgramScheduler.screens.plans.pager

import android.view.View
import app.subscription2.Subscription

class SubscriptionMonthlyClickAction(
  private val item: Subscription,
  private val holder: SubscriptionOfferViewHolder
) {
  fun invoke(view: View) {
    val selection = item.selection
    
    if (selection.isMonthlyActive || selection.isMonthlySelected) {
      return
    }
    
    holder.onSubscriptionClick(item, SubscriptionPeriod.MONTHLY)
  }
}
