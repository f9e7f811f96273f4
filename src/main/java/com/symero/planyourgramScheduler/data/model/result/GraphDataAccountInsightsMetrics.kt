/*
 * Plain holder of account insight series, each a nullable map from a String key to a Float value,
 * tagged with container type, account id and period.
 */
package com.symero.planyourgramScheduler.data.model.result

import com.symero.planyourgramScheduler.data.model.ContainerType

/**
 * The defaults give an unset instance: POST container, accountId -1 and period "Day", with every
 * map null until it is filled.
 */
data class GraphDataAccountInsightsMetrics (
    var containerType: ContainerType = ContainerType.POST,
    var accountId: Int = -1,
    var period: String = "Day",
    var likeCountMap: Map<String, Float>? = null,
    var commentCountMap: Map<String, Float>? = null,
    var engagementMap : Map<String, Float>? = null,
    var impressionsMap : Map<String, Float>? = null,
    var reachMap : Map<String, Float>? = null,
    var savedMap : Map<String, Float>? = null,
    var videoViewsMap : Map<String, Float>? = null,
    var completionRate: Map<String, Float>? = null,
)
