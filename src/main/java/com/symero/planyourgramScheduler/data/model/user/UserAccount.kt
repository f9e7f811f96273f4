/*
 * Models one connected social account read from JSON by Gson, with each JSON key mapped through
 * SerializedName and three booleans read through BooleanJsonDeserializer. The platform string
 * drives most of the behaviour: the computed properties compare it with the companion constants to
 * classify the account, and getPlatformRes turns it into a rounded icon drawable. Every field is
 * mutable, so a loaded account can be changed in place.
 */
package com.symero.planyourgramScheduler.data.model.user

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.source.remote.typeAdapters.BooleanJsonDeserializer

/**
 * Every parameter has a default, so a no-argument constructor exists and keys missing from the
 * JSON keep these defaults: -1 for the two ids, null for the rest.
 */
data class UserAccount(
    @SerializedName("id") var id: Int = -1,
    @SerializedName("business_id") var businessId: Int = -1,
    @SerializedName("brand_id") var brandId: Int? = null,
    @JsonAdapter(BooleanJsonDeserializer::class)
    @SerializedName("active") var active: Boolean? = null,
    @SerializedName("avatar") var avatar: String? = null,
    @SerializedName("card_brand") var cardBrand: String? = null,
    @SerializedName("card_last_four") var cardLastFour: String? = null,
    @SerializedName("crawl_recent") var crawlRecent: Int? = null,
    @SerializedName("created_at") var createdAt: String? = null,
    @SerializedName("facebook_id") var facebookId: Long? = null,
    @SerializedName("facebook_page_id") var facebookPageId: Long? = null,
    @SerializedName("fb_username") var fbUsername: String? = null,
    @SerializedName("has_crawled") var hasCrawled: Boolean? = null,
    @SerializedName("ig_access_token") var igAccessToken: String? = null,
    @SerializedName("instagram_id") var instagramId: String? = null,
    @SerializedName("is_business") var isBusiness: Boolean? = null,
    @JsonAdapter(BooleanJsonDeserializer::class)
    @SerializedName("is_nude") var isNude: Boolean? = null,
    @SerializedName("primary_user_id") var primaryUserId: Int? = null,
    @SerializedName("updated_at") var updatedAt: String? = null,
    @SerializedName("username") var userName: String? = null,
    @SerializedName("platform") var platform: String? = null,
    @JsonAdapter(BooleanJsonDeserializer::class)
    @SerializedName("can_auto_post") var canAutoPost: Boolean? = null,
    @SerializedName("users") var users: List<TeamMember>? = null,
    @SerializedName("login_origin") var loginOrigin: String? = null,
    @SerializedName("uuid") var uuid: String? = null,
    @SerializedName("business_uuid") var businessUuid: String? = null,
    @SerializedName("brand_uuid") var brandUuid: String? = null,
) {
    companion object {
        const val personal = "IG_PERSONAL"
        const val business = "IG_BUSINESS"
        const val linkedin_business = "LINKEDIN_PAGES"
        const val linkedin_personal = "LINKEDIN_PERSONAL"
        const val youtube = "YOUTUBE"
        const val pinterest = "PINTEREST"
        const val fb = "FB"
        const val tiktok = "TIKTOK"
        /**
         * Alias of business, so it holds "IG_BUSINESS", not the "IG" value of ig_login_type.
         */
        const val ig = business
        const val ig_login_type = "IG"
        const val nude = "Nude"
        /**
         * Lists six of the constants; personal and linkedin_personal are left out.
         */
        val platforms = listOf(business, fb, linkedin_business, tiktok, pinterest, youtube)
    }

    val isPersonal get() = platform == personal
    val isTiktok get() = platform == tiktok
    val isPinterest get() = platform == pinterest
    val isYouTubeShorts get() = platform == youtube
    val isFacebook get() = platform == fb
    // Both LinkedIn constants count, so pages and personal profiles match alike.
    val isLinkedin get() = platform == linkedin_business || platform == linkedin_personal
    // True only when the platform is neither personal nor business and isNude is exactly false.
    // For example, "FB" with isNude false gives true, but a null isNude gives false.
    val isPaidAccount: Boolean get() = !(isPersonal || isAccountBusiness) && this.isNude == false
    val isAccountBusiness: Boolean get() = platform == business
    // Needs both the business platform and a loginOrigin of "IG"; a business account with any
    // other origin gives false.
    val isAccountBusinessWithIGLogin: Boolean get() = platform == business && loginOrigin == ig_login_type

    fun setIsBusiness(isBusiness: Boolean?) {
        this.isBusiness = isBusiness
    }

    fun setIsNude(isNude: Boolean?) {
        this.isNude = isNude
    }

    // Returns null for a null or unknown platform, so callers must handle a missing icon.
    fun getPlatformRes(): Int? {
        return when (platform) {
            // Personal and business Instagram accounts share one icon.
            personal,
            "IG_BUSINESS" -> R.drawable.ic_insta_rounded
            "FB" -> R.drawable.ic_facebook_rounded
            "TIKTOK" -> R.drawable.ic_tiktok_rounded
            "PINTEREST" -> R.drawable.ic_pinterest_rounded
            "LINKEDIN_PAGES" -> R.drawable.ic_linkedin_rounded
            "LINKEDIN_PERSONAL" -> R.drawable.ic_linkedin_rounded
            "YOUTUBE" -> R.drawable.ic_youtube_rounded
            else -> null
        }
    }
}
