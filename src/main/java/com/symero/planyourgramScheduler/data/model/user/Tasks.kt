/*
 * Groups the onboarding task objects that Gson reads from a user's "tasks" JSON object, mapping
 * each snake_case key to one property. Every property is nullable and defaults to null, so a key
 * missing from the payload leaves that task null.
 */
package com.symero.planyourgramScheduler.data.model.user

import com.google.gson.annotations.SerializedName

data class Tasks(
    @SerializedName("add_media")
    var addMedia: AddMedia? = null,
    @SerializedName("confirm_email")
    var confirmEmail: ConfirmEmail? = null,
    @SerializedName("custom_strategy")
    var customStrategy: CustomStrategy? = null,
    @SerializedName("download_app")
    var downloadApp: DownloadApp? = null,
    @SerializedName("facebook_connected")
    var facebookConnected: FacebookConnected? = null,
    @SerializedName("invite_team")
    var inviteTeam: InviteTeam? = null,
    @SerializedName("schedule_post")
    var schedulePost: SchedulePost? = null
)
