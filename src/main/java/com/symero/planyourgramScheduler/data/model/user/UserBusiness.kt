/*
 * Holds one business record read by Gson from JSON, with each property tied to its JSON key
 * through @SerializedName. Brands and accounts come in as nested lists, and the subscription plan
 * as a nested object. Timestamps, card details and several flags are kept as the raw strings or
 * integers received, and nothing here parses or converts them.
 */
package com.symero.planyourgramScheduler.data.model.user

import com.google.gson.annotations.SerializedName
import com.symero.planyourgramScheduler.data.model.user.brand.Brand

/**
 * Every property is a nullable var that defaults to null, so Kotlin also emits a no-argument
 * constructor. Gson can build the object through it, and any key missing from the JSON stays null.
 * The generated equals and hashCode compare all constructor properties, including the nested
 * lists.
 */
data class UserBusiness (
    @SerializedName("id"                    ) var id                    : Int? = null,
    @SerializedName("business_color"        ) var businessColor         : String? = null,
    @SerializedName("business_name"         ) var businessName          : String? = null,
    @SerializedName("business_type"         ) var businessType          : String? = null,
    @SerializedName("card_brand"            ) var cardBrand             : String? = null,
    @SerializedName("card_last_four"        ) var cardLastFour          : String? = null,
    @SerializedName("created_at"            ) var createdAt             : String? = null,
    @SerializedName("existing_app_subscription"   ) var existingAppSubscription          : String? = null,
    @SerializedName("has_app_store_subscription"  ) var hasAppStoreSubscription          : String? = null,
    @SerializedName("has_been_prompted"     ) var hasBeenPrompted       : Int? = null,
    @SerializedName("is_administrator"      ) var isAdministrator       : Boolean? = null,
    @SerializedName("is_new"                ) var intIsNew              : Int? = null,
    @SerializedName("owner_id"              ) var ownerId               : Int? = null,
    @SerializedName("primary_user_id"       ) var primaryUserId         : Int? = null,
    @SerializedName("stripe_id"             ) var stripeId              : String? = null,
    @SerializedName("business_brands"       ) var brands                : List<Brand>? = null,
    @SerializedName("subscription_plan"     ) var subscriptionPlan      : SubscriptionPlan? = null,
    @SerializedName("trial_ends_at"         ) var trialEndsAt           : String? = null,
    @SerializedName("updated_at"            ) var updatedAt             : String? = null,
    @SerializedName("accounts"              ) var accounts              : List<UserAccount>?          = null,
    @SerializedName("business_role"         ) var businessRole          : String? = null,
    @SerializedName("uuid"                  ) var uuid                  : String?   = null
) {
    // Kotlin names the property's setter setAdministrator; this keeps the setIsAdministrator form available too
    fun setIsAdministrator(isAdministrator: Boolean?) {
        // Writes the same backing property that the generated setter uses, so both names can be
        // used in place of each other; passing null clears the flag.
        this.isAdministrator = isAdministrator
    }
}
