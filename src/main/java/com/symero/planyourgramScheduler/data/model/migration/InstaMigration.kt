/*
 * Gson-mapped migration state: the id from migration_id and a nullable is_migrating flag.
 */
package com.symero.planyourgramScheduler.data.model.migration

import com.google.gson.annotations.SerializedName

data class InstaMigration(
    @SerializedName("migration_id")
    var id: String = "",

    @SerializedName("is_migrating")
    var isMigrating: Boolean? = null
)
