/*
 * Describes one role record read by Gson, mapping each JSON key to a nullable property that
 * defaults to null, with a nested Pivot object; timestamps stay raw strings.
 */
package com.symero.planyourgramScheduler.data.model.user

import com.google.gson.annotations.SerializedName

data class UserRole (
    @SerializedName( "created_at" ) var createdAt  : String?          = null,
    @SerializedName( "guard_name" ) var guardName  : String?          = null,
    @SerializedName( "id"         ) var id         : Int?             = null,
    @SerializedName( "name"       ) var name       : String?          = null,
    @SerializedName( "pivot"      ) var pivot      : Pivot?           = null,
    @SerializedName( "updated_at" ) var updatedAt  : String?          = null
)
