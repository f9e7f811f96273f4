/*
 * Maps an industry entry whose id and name are declared non-null, with an optional nested
 * category.
 */
package com.symero.planyourgramScheduler.data.model.user.brand

import com.google.gson.annotations.SerializedName

data class NewIndustry(
    @SerializedName("id") val industryId: Int,
    @SerializedName("name") val industryName: String,
    @SerializedName("category") val category: Category? = null

) {
    /**
     * Field names differ from the JSON keys: cat_subcat goes to subCategory, name to category, and
     * parent to jobTitle.
     */
    data class Category(
        @SerializedName("cat_subcat") val subCategory: String? = null,
        @SerializedName("name") val category: String? = null,
        @SerializedName("parent") val jobTitle: String? = null
    )
}
