/*
 * Holds one subscription record read from JSON by Gson, with @SerializedName tying each snake_case
 * key to its camelCase property. It has no logic of its own beyond the equals, hashCode, toString
 * and copy that a Kotlin data class generates over all its properties.
 */
package com.symero.planyourgramScheduler.data.model.user

import com.google.gson.annotations.SerializedName

/**
 * Every parameter is nullable and defaults to null, so Kotlin also generates a no-argument
 * constructor that Gson can use; any key missing from the JSON leaves its property null instead of
 * failing. Properties typed Any? take whatever shape the JSON value has, so callers must check the
 * type before use. Dates and expiryDateMs are plain strings, so code that compares them must parse
 * them first.
 */
data class GooglePlaySubscription(
    @SerializedName("acknowledgement_state")
    val acknowledgementState: Int? = null,
    @SerializedName("auto_renewing")
    val autoRenewing: Boolean? = null,
    @SerializedName("auto_resume")
    val autoResume: Any? = null,
    @SerializedName("business_id")
    val businessId: String? = null,
    @SerializedName("cancel_reason")
    val cancelReason: Any? = null,
    @SerializedName("cancel_survey_reason")
    val cancelSurveyReason: Any? = null,
    @SerializedName("cancellation_date")
    val cancellationDate: Any? = null,
    @SerializedName("country_code")
    val countryCode: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("developer_payload")
    val developerPayload: String? = null,
    @SerializedName("email_address")
    val emailAddress: Any? = null,
    @SerializedName("expiry_date")
    val expiryDate: String? = null,
    @SerializedName("expiry_date_ms")
    val expiryDateMs: String? = null,
    @SerializedName("family_name")
    val familyName: Any? = null,
    @SerializedName("given_name")
    val givenName: Any? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("kind")
    val kind: String? = null,
    @SerializedName("linked_purchase_token")
    val linkedPurchaseToken: Any? = null,
    @SerializedName("order_id")
    val orderId: String? = null,
    @SerializedName("payment_state")
    val paymentState: Int? = null,
    @SerializedName("price_amount")
    val priceAmount: Int? = null,
    @SerializedName("price_currency_code")
    val priceCurrencyCode: String? = null,
    @SerializedName("profile_id")
    val profileId: Any? = null,
    @SerializedName("profile_name")
    val profileName: Any? = null,
    @SerializedName("promotion_code")
    val promotionCode: Any? = null,
    @SerializedName("promotion_type")
    val promotionType: Any? = null,
    @SerializedName("purchase_date")
    val purchaseDate: String? = null,
    @SerializedName("purchase_type")
    val purchaseType: Int? = null,
    @SerializedName("subscription_id")
    val subscriptionId: String? = null,
    @SerializedName("subscription_name")
    val subscriptionName: String? = null,
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    @SerializedName("user_input_cancel_reason")
    val userInputCancelReason: Any? = null
)
