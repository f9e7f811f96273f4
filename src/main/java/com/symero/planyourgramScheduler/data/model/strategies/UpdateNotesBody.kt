/*
 * Carries account notes as a Gson-mapped body, pairing account_uuid and type with three free-text
 * entries; every property is a nullable String that defaults to null.
 */
package com.symero.planyourgramScheduler.data.model.strategies

import com.google.gson.annotations.SerializedName

data class UpdateNotesBody(
    @SerializedName("account_uuid")
    var accountUuid : String ?= null,
    @SerializedName("performs_well")
    var performsWell : String ?= null,
    @SerializedName("testing_this_week")
    var testingThisWeek : String ?= null,
    @SerializedName("weekly_goal")
    var weeklyGoal : String ?= null,
    @SerializedName("type")
    var type : String ?= null,
)
