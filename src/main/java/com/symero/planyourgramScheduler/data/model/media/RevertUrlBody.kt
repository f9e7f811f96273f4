package com.symero.planyourgramScheduler.data.model.media

import com.google.gson.annotations.SerializedName

/** Request body of media/revert: the url of the edited media. */
data class RevertUrlBody(@SerializedName("url") val url: String)
