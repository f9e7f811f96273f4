package com.symero.planyourgramScheduler.utils

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType

/**
 * Written from its callers (the strategies grid's tiles): a strategy is edited only while the network is
 * available, as the grid's Clear checks it (`FlowUtils.isAvailable`); otherwise the no-network message shows.
 */
fun isStrategyEditAllowed(context: Context): Boolean = FlowUtils.isAvailable(context)

fun Context.showStrategyEditBlocked() = FlowUtils.showUnavailableMessage(this)

/** The custom-strategy limit of the plan reached: the strategies' limit dialog. */
fun Context.showSubscriptionLimitDialog(fragmentManager: FragmentManager, type: SubscriptionType, limit: Int) =
    MediaUtils.showStrategyLimitDialog(this, fragmentManager, type, limit)

/** The placeholder sheet's name for the same check (its checkLimitThen): strategies change only online. */
val Context.isSolo: Boolean get() = isStrategyEditAllowed(this)

/** The placeholder sheet's refusal while offline: the no-network message; the tap is dropped. */
fun Context.solo() = showStrategyEditBlocked()
