/*
 * Holds one business record parsed by Gson. Each field is bound to its snake_case JSON key through
 * @SerializedName, and the primary_user key becomes a nested PrimaryUser object.
 */
package com.symero.planyourgramScheduler.data.model.user

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and keys missing
 * from the JSON stay null. The Any? fields accept any JSON type: Gson gives a String, a Double for
 * numbers, a map for objects, or null. Flags like isNew are Int? rather than Boolean?, so they
 * expect JSON numbers.
 */
data class Business(
    @SerializedName("business_color")
    var businessColor: Any? = null,
    @SerializedName("business_name")
    var businessName: String? = null,
    @SerializedName("business_type")
    var businessType: Any? = null,
    @SerializedName("card_brand")
    var cardBrand: Any? = null,
    @SerializedName("card_last_four")
    var cardLastFour: Any? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("existing_app_subscription")
    var existingAppSubscription: Any? = null,
    @SerializedName("has_app_store_subscription")
    var hasAppStoreSubscription: Boolean? = null,
    @SerializedName("has_been_prompted")
    var hasBeenPrompted: Int? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("is_administrator")
    var isAdministrator: Boolean? = null,
    @SerializedName("is_new")
    var isNew: Int? = null,
    @SerializedName("owner_id")
    var ownerId: Int? = null,
    @SerializedName("primary_user")
    var primaryUser: PrimaryUser? = null,
    @SerializedName("primary_user_id")
    var primaryUserId: Int? = null,
    @SerializedName("stripe_id")
    var stripeId: String? = null,
    @SerializedName("trial_ends_at")
    var trialEndsAt: Any? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @SerializedName("business_role")
    var businessRole: String? = null,
)
