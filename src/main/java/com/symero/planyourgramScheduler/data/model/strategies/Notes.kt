/*
 * Gson-mapped per-account notes: weekly goal, what performs well, what is tested this week, plus
 * id, type and timestamps.
 */
package com.symero.planyourgramScheduler.data.model.strategies

import com.google.gson.annotations.SerializedName

/**
 * Timestamps stay raw strings; all fields are mutable and nullable for Gson.
 */
data class Notes(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("account_id")
    var accountId: Int? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("performs_well")
    var performsWell: String? = null,
    @SerializedName("testing_this_week")
    var testingThisWeek: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @SerializedName("weekly_goal")
    var weeklyGoal: String? = null
)
