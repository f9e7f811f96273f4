/*
 * Pairs a subscription type, defaulting to plann_free, with a feature map.
 */
package com.symero.planyourgramScheduler.data.source.subscriptionFeatureList

data class FeatureData(val subscriptionType: SubscriptionType = SubscriptionType.plann_free,
                       val map : Map<String, Any?> = emptyMap())
