/*
 * Gson-mapped link of a model id and type to a role id, each nullable.
 */
package com.symero.planyourgramScheduler.data.model.user

import com.google.gson.annotations.SerializedName

data class Pivot (

    @SerializedName("model_id"   ) var modelId   : Int?    = null,
    @SerializedName("model_type" ) var modelType : String? = null,
    @SerializedName("role_id"    ) var roleId    : Int?    = null

)
