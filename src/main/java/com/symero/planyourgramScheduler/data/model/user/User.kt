/*
 * Holds a user record that Gson builds from JSON, with each property bound to its snake_case key
 * through @SerializedName. Every property is a nullable var that defaults to null, so a key
 * missing from the payload leaves that field null instead of failing, and readers must null-check
 * every field. Nested objects and lists map onto the other user model types.
 */
package com.symero.planyourgramScheduler.data.model.user

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode and copy cover all constructor properties, so two users are
 * equal only when every field matches, access token included; changing a var changes the hash of
 * an instance already stored in a hash set or map.
 */
data class User(

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("access_token")
    var accessToken: String? = null,

    @SerializedName("accounts")
    var accounts: List<UserAccount>? = null,

    @SerializedName("active_account")
    var activeAccountId: Int? = null,

    @SerializedName("active_role_id")
    var activeRoleId: String? = null,

    @SerializedName("business")
    var business: Business? = null,

    @SerializedName("business_id")
    var businessId: Int? = null,

    @SerializedName("created_at")
    var createdAt: String? = null,

    @SerializedName("current_user_role")
    var currentUserRole: List<UserRole>? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("email_subscriptions")
    var emailSubscriptions: Int? = null,

    @SerializedName("first_name")
    var firstName: String? = null,

    @SerializedName("is_mobile")
    var isMobile: Boolean? = null,

    @SerializedName("last_name")
    var lastName: String? = null,

    @SerializedName("last_seen_notification")
    var lastSeenNotification: String? = null,

    @SerializedName("no_password")
    var noPassword: Boolean? = null,

    @SerializedName("on_beta")
    var onBeta: Boolean? = null,

    @SerializedName("status")
    var status: Int? = null,

    @SerializedName("tasks")
    var tasks: Tasks? = null,

    @SerializedName("updated_at")
    var updatedAt: String? = null,

    @SerializedName("user_role")
    var userRole: List<UserRole>? = null,

    @SerializedName("account")
    var account: UserAccount? = null,

    @SerializedName("businesses")
    var businesses: List<UserBusiness>? = null,

    @SerializedName("ai_platform_token")
    var aiPlatformToken: String? = null,

    @SerializedName("is_eligible_for_trial_reactivation")
    var isEligibleForTrialReactivation: Boolean? = null,

    @SerializedName("graph_ql")
    var graphQlData: GraphQlData? = null,

    @SerializedName("user_hash")
    var userHash: String? = null,

    @SerializedName("uuid")
    var uuid: String? = null
) {

    // Alternative setter name alongside the generated setMobile
    fun setIsMobile(isMobile: Boolean?) {
        // Assigns directly with no checks, so null is accepted and clears the flag.
        this.isMobile = isMobile
    }
}
