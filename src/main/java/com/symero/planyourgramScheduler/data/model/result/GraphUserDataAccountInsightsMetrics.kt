/*
 * Holds one account's insight metrics for a period, each metric a nullable map of string keys to
 * float values, beside the account type and id.
 */
package com.symero.planyourgramScheduler.data.model.result

/**
 * Every property is mutable and has a default, so a no-argument construction gives type user,
 * accountId -1, period Day and every map null.
 */
data class GraphUserDataAccountInsightsMetrics(
    var type: String = "user",
    var accountId: Int = -1,
    var period: String = "Day",
    var engagementMap: Map<String, Float>? = null,
    var impressionsMap: Map<String, Float>? = null,
    var reachMap: Map<String, Float>? = null,
    var emailContactsMap: Map<String, Float>? = null,
    var followerCountMap: Map<String, Float>? = null,
    var followerGrowthMap: Map<String, Float>? = null,
    var pageFansList: Map<String, Float>? = null,
    var directionsClicksMap: Map<String, Float>? = null,
    var phoneCallClicksMap: Map<String, Float>? = null,
    var profileViewsMap: Map<String, Float>? = null,
    var textMessageClicksMap: Map<String, Float>? = null,
    var websiteClicksMap: Map<String, Float>? = null
)
