/*
 * Maps the JSON "cursors" object, which holds the next-page "after" cursor.
 */
package com.symero.planyourgramScheduler.data.model.repost

import com.google.gson.annotations.SerializedName

data class PagingForUser (
    @SerializedName("cursors") var afterUser: AfterForUser? = null
)
