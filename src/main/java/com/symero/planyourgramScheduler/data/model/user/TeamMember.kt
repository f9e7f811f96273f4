/*
 * Holds one team member's profile as Gson reads it from snake_case JSON, including the nested role
 * and onboarding tasks. Every parameter has a default, so Kotlin gives the class a no-arg
 * constructor.
 */
package com.symero.planyourgramScheduler.data.model.user

import com.google.gson.annotations.SerializedName

data class TeamMember(
    @SerializedName("id")
    var id: Int = -1,
    @SerializedName("business_id")
    var businessId: Int? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("email_subscriptions")
    var emailSubscriptions: Int? = null,
    @SerializedName("facebook_id")
    var facebookId: String? = null,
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
    @SerializedName("role")
    var role: Role? = null,
    @SerializedName("role_id")
    var roleId: Int? = null,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("tasks")
    var tasks: Tasks? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    var accountId: Int = -1,
    @SerializedName("invitation_status")
    var invitationStatus: Int? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("uuid")
    var uuid: String? = null
) {
    /**
     * Sets the flag directly and accepts null, which clears it back to unknown.
     */
    fun setIsMobile(mobile: Boolean?) {
        isMobile = mobile
    }
}
