/*
 * Holds one migration record as Gson reads it from JSON, with @SerializedName mapping snake_case
 * keys to camelCase properties. For each content kind (posts, stories, hashtags, strategies,
 * focusnotes) it carries a Boolean flag, a status string and a MigrationMessage. The companion's
 * isStatusEnd tells whether one of those status strings is final.
 */
package com.symero.planyourgramScheduler.data.model.migration

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var defaulting to null, so Kotlin also generates a no-argument
 * constructor, and any key absent from the JSON leaves its property null.
 */
data class InstaMigrationData(
        var id: Long? = null,

        @SerializedName("created_at")
        var createdAt: String? = null,

        var focusnotes: Boolean? = null,

        @SerializedName("focusnotes_message")
        var focusnotesMessage: MigrationMessage? = null,

        @SerializedName("focusnotes_status")
        var focusnotesStatus: String? = null,

        @SerializedName("force_account_creation")
        var forceAccountCreation: Boolean? = null,

        var hashtags: Boolean? = null,

        @SerializedName("hashtags_message")
        var hashtagsMessage: MigrationMessage? = null,

        @SerializedName("hashtags_status")
        var hashtagsStatus: String? = null,

        @SerializedName("ig_access_token")
        var igAccessToken: String? = null,

        @SerializedName("ig_username")
        var igUsername: String? = null,

        @SerializedName("instagram_id")
        var instagramId: String? = null,

        @SerializedName("instagram_id_personal")
        var instagramIdPersonal: String? = null,

        @SerializedName("migration_id")
        var migrationId: String? = null,

        @SerializedName("migration_status")
        var migrationStatus: String? = null,

        var posts: Boolean? = null,

        @SerializedName("posts_message")
        var postsMessage: MigrationMessage? = null,

        @SerializedName("posts_status")
        var postsStatus: String? = null,

        @SerializedName("set_migrated_status")
        var setMigratedStatus: Boolean? = null,

        var stories: Boolean? = null,

        @SerializedName("stories_message")
        var storiesMessage: MigrationMessage? = null,

        @SerializedName("stories_status")
        var storiesStatus: String? = null,

        var strategies: Boolean? = null,

        @SerializedName("strategies_message")
        var strategiesMessage: MigrationMessage? = null,

        @SerializedName("strategies_status")
        var strategiesStatus: String? = null,

        @SerializedName("updated_at")
        var updatedAt: String? = null,

        @SerializedName("use_migration_id")
        var useMigrationId: String? = null,

        @SerializedName("user_id")
        var userId: String? = null
) {

    // The status constants are private, so code outside this class can only test a status through
    // isStatusEnd.
    companion object {
        private const val COMPLETED = "completed"
        private const val PREVIOUSLY_MIGRATED = "previously_migrated"
        private const val ERROR = "error"
        /**
         * Matching uses the string value "no_data", not the constant's name.
         */
        private const val NO_STATUS = "no_data"

        /**
         * The match is exact and case-sensitive: isStatusEnd("error") is true, while null,
         * "Completed" or any other string falls to else and gives false.
         */
        fun isStatusEnd(status: String?): Boolean {
            return when (status) {
                COMPLETED -> true
                PREVIOUSLY_MIGRATED -> true
                ERROR -> true
                NO_STATUS -> true
                else -> false
            }
        }
    }
}
