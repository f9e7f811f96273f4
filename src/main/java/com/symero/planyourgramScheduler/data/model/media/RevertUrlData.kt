package com.symero.planyourgramScheduler.data.model.media

import com.google.gson.annotations.SerializedName

/** Answer of media/revert: the url of the original media. */
data class RevertUrlData(@SerializedName("url") val url: String? = null)
