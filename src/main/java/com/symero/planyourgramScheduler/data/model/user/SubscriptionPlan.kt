/*
 * Holds a user's subscription plan as Gson reads it from JSON, with each field nullable and tied
 * to its server key by @SerializedName. The plan checks are case-insensitive substring tests on
 * currentPlan or type. A null value is treated as an empty string, so these checks return false
 * instead of throwing. Only isTrial and hasExcessiveAccountsOrMembers read other fields.
 */
package com.symero.planyourgramScheduler.data.model.user

import com.google.gson.annotations.SerializedName

data class SubscriptionPlan(

    @SerializedName("business_id")
    var businessId: Int? = null,

    @SerializedName("account_count")
    var accountCount: Int? = null,

    @SerializedName("ends_at")
    var endsAt: String? = null,

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("inuse_account_count")
    var inuseAccountCount: Int? = null,

    @SerializedName("inuse_user_count")
    var inuseUserCount: Int? = null,

    @SerializedName("stripe_plan")
    var stripePlanServer: String? = null,

    @SerializedName("trial_ends_at")
    var trialEndsAt: String? = null,

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("unpaid")
    var unpaid: String? = null,

    @SerializedName("user_count")
    var userCount: Int? = null,

    @SerializedName("has_app_store_subscription")
    var hasAppStoreSubscription: Boolean? = null,

    @SerializedName("has_play_store_subscription")
    var hasPlayStoreSubscription: Boolean? = null,

    @SerializedName("has_stripe_subscription")
    var hasStripeSubscription: Boolean? = null,

    @SerializedName("accounts_users_total")
    var accountsUsersTotal: Int? = null,

    @SerializedName("webapp_subscription")
    var webappSubscription: Boolean? = null,

    @SerializedName("subscription_name")
    var subscriptionName: String? = null,

    @SerializedName("ai_credits_count")
    var aiCreditsCount: Int? = null,

    @SerializedName("ai_credits_used")
    var aiCreditsUsed: Int? = null,

    @SerializedName("ai_credits_remaining")
    var aiCreditsRemaining: Int? = null,

    @SerializedName("subscription_items")
    var subscriptionItems: List<SubscriptionItem>? = null,

    @SerializedName("current_plan")
    var currentPlan: String? = null
) {
    // Each tier check needs two words anywhere in currentPlan, in either order. For example, "Big
    // Play Monthly" passes isPlayBig. Because matching is by substring, one plan name can satisfy
    // several checks.
    fun isPlayBig(): Boolean = (currentPlan ?: "").contains("play", ignoreCase = true) && (currentPlan ?: "").contains("big", ignoreCase = true)
    fun isLinktreeFree(): Boolean = (currentPlan ?: "").contains("free", ignoreCase = true) && (currentPlan ?: "").contains("linktree", ignoreCase = true)
    fun isLinktreeStarter(): Boolean = (currentPlan ?: "").contains("starter", ignoreCase = true) && (currentPlan ?: "").contains("linktree", ignoreCase = true)
    fun isLinktreePro(): Boolean = (currentPlan ?: "").contains("pro", ignoreCase = true) && (currentPlan ?: "").contains("linktree", ignoreCase = true)
    fun isLinktreePremium(): Boolean = (currentPlan ?: "").contains("premium", ignoreCase = true) && (currentPlan ?: "").contains("linktree", ignoreCase = true)
    // A null type makes both isAnnual and isMonthly false. A type containing both words would make
    // both true.
    fun isAnnual(): Boolean = (type ?: "").contains("Annual", ignoreCase = true)
    fun isMonthly(): Boolean = (type ?: "").contains("Monthly", ignoreCase = true)
    // Any non-empty trialEndsAt counts as a trial; the date itself is never parsed or compared.
    fun isTrial(): Boolean = !trialEndsAt.isNullOrEmpty()
    // A missing limit defaults to 1. With accountCount null, freeAccounts 2 and freeMembers 0, the
    // result is true because 2 > 1. Counts equal to the limits give false.
    fun hasExcessiveAccountsOrMembers(freeAccounts: Int, freeMembers: Int): Boolean = freeAccounts > (accountCount
        ?: 1) || freeMembers > (userCount ?: 1)

    // Needs only "free", so any name passing isLinktreeFree also passes this check.
    fun isFreePlan(): Boolean = (currentPlan ?: "").contains("free", ignoreCase = true)
    fun isPowerUser(): Boolean = (currentPlan ?: "").contains("power", ignoreCase = true) && (currentPlan ?: "").contains("user", ignoreCase = true)
    // isBuild and isGrow each test a single word, unlike the two-word checks above.
    fun isBuild(): Boolean = (currentPlan ?: "").contains("build", ignoreCase = true)

    fun isGrow(): Boolean = (currentPlan ?: "").contains("grow", ignoreCase = true)
}
