/*
 * Holds one account insight metric for a period, pairing a current and previous value with change
 * figures; every property is mutable, defaulting to null, empty, -1 or "Day".
 */
package com.symero.planyourgramScheduler.data.model.result

import com.symero.planyourgramScheduler.data.model.ContainerType

data class RangeDataAccountInsightsMetrics(
    var containerType: ContainerType? = null,
    var type: String = "",
    var accountId: Int = -1,
    var period: String = "Day",
    var name: String = "",
    var value: Float? = null,
    var previousValue: Float? = null,
    var change: String? = null,
    var changeDifference: Float? = null,
    var changePercent: Float? = null
)
