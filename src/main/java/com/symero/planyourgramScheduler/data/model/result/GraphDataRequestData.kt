/*
 * Holds the metric time series that Gson parses from one graph-data response, one nullable list of
 * dated points per JSON key. Any key missing from the JSON leaves its list null rather than empty.
 * Two fields also accept an alternate key (profile_views or page_views_total, website_clicks or
 * page_total_actions), so one model reads either naming.
 */
package com.symero.planyourgramScheduler.data.model.result

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor that Gson can
 * use. If a key and its alternate both appear, Gson keeps the value read last.
 */
data class GraphDataRequestData(

    @SerializedName("like_count")
    var likeCountList: List<GraphDataValueRequestData>? = null,

    @SerializedName("comment_count")
    var commentCountList: List<GraphDataValueRequestData>? = null,

    @SerializedName("engagement")
    var engagementList: List<GraphDataValueRequestData>? = null,

    @SerializedName("impressions")
    var impressionsList: List<GraphDataValueRequestData>? = null,

    @SerializedName("reach")
    var reachList: List<GraphDataValueRequestData>? = null,

    @SerializedName("saved")
    var savedList: List<GraphDataValueRequestData>? = null,

    @SerializedName("video_views")
    var videoViewsList: List<GraphDataValueRequestData>? = null,

    @SerializedName("email_contacts")
    var emailContactsList: List<GraphDataValueRequestData>? = null,

    @SerializedName("follower_count")
    var followerCountList: List<GraphDataValueRequestData>? = null,

    @SerializedName("page_fans")
    var pageFansList: List<GraphDataValueRequestData>? = null,

    @SerializedName("get_directions_clicks")
    var directionsClicksList: List<GraphDataValueRequestData>? = null,

    @SerializedName("phone_call_clicks")
    var phoneCallClicksList: List<GraphDataValueRequestData>? = null,

    @SerializedName(value = "profile_views", alternate = ["page_views_total"])
    var profileViewsList: List<GraphDataValueRequestData>? = null,

    @SerializedName("text_message_clicks")
    var textMessageClicksList: List<GraphDataValueRequestData>? = null,

    @SerializedName(value = "website_clicks", alternate = ["page_total_actions"])
    var websiteClicksList: List<GraphDataValueRequestData>? = null,

    @SerializedName(value = "completion_rate")
    var completionRate: List<GraphDataValueRequestData>? = null

)
