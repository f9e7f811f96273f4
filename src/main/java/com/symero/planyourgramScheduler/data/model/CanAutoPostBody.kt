/*
 * Gson body carrying one nullable "can_auto_post" flag.
 */
package com.symero.planyourgramScheduler.data.model

import com.google.gson.annotations.SerializedName

class CanAutoPostBody (
        @SerializedName("can_auto_post") var canAutoPost: Boolean? = null
)
