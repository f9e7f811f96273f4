/*
 * Wraps the "after" pagination cursor found under the JSON "cursors" key.
 */
package com.symero.planyourgramScheduler.data.model.repost

import com.google.gson.annotations.SerializedName

data class AfterForUser(@SerializedName("after") var after: String? = null
)
