/*
 * Holds one connected account parsed by Gson from JSON, with each property bound to its snake_case
 * key through SerializedName. All properties are nullable, so a key absent from the JSON leaves
 * its property null rather than failing the parse. Date and time fields are kept as raw strings,
 * so any parsing or comparison happens elsewhere.
 */
package com.symero.planyourgramScheduler.data.model.user.token

import com.google.gson.annotations.SerializedName

/**
 * facebookUserId and igAccessToken are typed Any, so Gson fills them with its generic form of
 * whatever JSON arrives, such as a String, a Double for numbers, or a map for objects. Callers
 * must check the runtime type before using them. facebookPageId is a Long, so ids beyond the Int
 * range still parse.
 */
data class TokenAccount(
    @SerializedName("active")
    val active: Boolean? = null,
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("brand_id")
    val brandId: Int? = null,
    @SerializedName("business_id")
    val businessId: Int? = null,
    @SerializedName("can_auto_post")
    val canAutoPost: Int? = null,
    @SerializedName("connected_at")
    val connectedAt: String? = null,
    @SerializedName("connected_last")
    val connectedLast: String? = null,
    @SerializedName("connected_on")
    val connectedOn: String? = null,
    @SerializedName("crawl_recent")
    val crawlRecent: Int? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("facebook_id")
    val facebookId: String? = null,
    @SerializedName("facebook_page_id")
    val facebookPageId: Long? = null,
    @SerializedName("facebook_user_id")
    val facebookUserId: Any? = null,
    @SerializedName("fb_account_page_access_token")
    val fbAccountPageAccessToken: String? = null,
    @SerializedName("fb_account_user_access_token")
    val fbAccountUserAccessToken: String? = null,
    @SerializedName("fb_page_access_token")
    val fbPageAccessToken: String? = null,
    @SerializedName("fb_user_access_token")
    val fbUserAccessToken: String? = null,
    @SerializedName("fb_username")
    val fbUsername: String? = null,
    @SerializedName("grid_updated_at")
    val gridUpdatedAt: String? = null,
    @SerializedName("has_crawled")
    val hasCrawled: Boolean? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("ig_access_token")
    val igAccessToken: Any? = null,
    @SerializedName("instagram_id")
    val instagramId: String? = null,
    @SerializedName("is_business")
    val isBusiness: Boolean? = null,
    @SerializedName("is_nude")
    val isNude: Boolean? = null,
    @SerializedName("metadata")
    val metadata: TokenMetadata? = null,
    @SerializedName("platform")
    val platform: String? = null,
    @SerializedName("primary_user_id")
    val primaryUserId: Int? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    @SerializedName("username")
    val username: String? = null
)
