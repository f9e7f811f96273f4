/*
 * Carries a customer record through Gson, binding each snake_case JSON key to a camelCase
 * property.
 */
package com.symero.planyourgramScheduler.data.model.chart_mogul

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so keys missing from the JSON stay null, and
 * both timestamps stay unparsed strings.
 */
data class Customer(
    @SerializedName("attributes")
    var attributes: Attributes? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("company")
    var company: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("external_id")
    var externalId: String? = null,
    @SerializedName("lead_created_at")
    var leadCreatedAt: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("trial_started_at")
    var trialStartedAt: String? = null,
    @SerializedName("zip")
    var zip: String? = null
)
