/*
 * Holds a user record as Gson reads it from JSON, with each property bound to its snake_case key
 * by SerializedName. Every property is nullable and defaults to null, so a key missing from the
 * JSON leaves that property null. Nested tasks and user_role entries are parsed into Tasks and
 * UserRole objects.
 */
package com.symero.planyourgramScheduler.data.model.user

import com.google.gson.annotations.SerializedName

/**
 * Properties are var, so a parsed record can be changed in place. Fields typed Any take whatever
 * JSON shape arrives, such as a map, list, number or string, so callers must check the type before
 * using them.
 */
data class PrimaryUser(
    @SerializedName("active_account")
    var activeAccount: Int? = null,
    @SerializedName("active_role_id")
    var activeRoleId: Any? = null,
    @SerializedName("business_id")
    var businessId: Int? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("current_user_role")
    var currentUserRole: List<Any>? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("email_subscriptions")
    var emailSubscriptions: Int? = null,
    @SerializedName("facebook_id")
    var facebookId: Any? = null,
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("is_mobile")
    var isMobile: Boolean? = null,
    @SerializedName("last_name")
    var lastName: String? = null,
    @SerializedName("last_seen_notification")
    var lastSeenNotification: Any? = null,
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
    var userRole: List<UserRole>? = null
)
