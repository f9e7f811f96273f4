/*
 * Gson-mapped role a user holds in a brand; both ids default to -1 instead of null.
 */
package com.symero.planyourgramScheduler.data.model.user.brand

import com.google.gson.annotations.SerializedName

data class BrandRole(
    @SerializedName("brand_id")
    var brandId: Int = -1,
    @SerializedName("role_name")
    var roleName: String? = null,
    @SerializedName("user_id")
    var userId: Int = -1
)
