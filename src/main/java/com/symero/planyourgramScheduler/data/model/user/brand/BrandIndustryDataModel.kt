/*
 * Gson-mapped page of industries: a list of entries, each with an id, a name and an optional
 * category, plus paging meta.
 */
package com.symero.planyourgramScheduler.data.model.user.brand

import com.google.gson.annotations.SerializedName

data class BrandIndustryDataModel(
    @SerializedName("data")
    var `data`: List<Data>? = null,
    @SerializedName("meta")
    var meta: Meta? = null
) {
    data class Data(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("category")
        val category: Category? = null
    ) {
        data class Category(
            @SerializedName("cat_subcat")
            val catSubcat: String? = null,
            @SerializedName("name")
            val name: String? = null,
            @SerializedName("parent")
            val parent: String? = null
        )
    }

    /**
     * Paging position of this response; comparing currentPage with totalPages shows whether
     * further pages remain.
     */
    data class Meta(
        @SerializedName("current_page")
        val currentPage: Int,
        @SerializedName("total_pages")
        val totalPages: Int
    )
}
