/*
 * Gson maps the JSON keys complete and title onto these nullable mutable fields, which stay null
 * when a key is missing.
 */
package com.symero.planyourgramScheduler.data.model.user

import com.google.gson.annotations.SerializedName

data class FacebookConnected (

        @SerializedName("complete")
        var complete: Boolean? = null,

        @SerializedName("title")
        var title: String? = null

)
