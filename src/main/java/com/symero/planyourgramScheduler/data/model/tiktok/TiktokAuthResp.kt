package com.symero.planyourgramScheduler.data.model.tiktok

import com.google.gson.annotations.SerializedName
import com.symero.planyourgramScheduler.data.model.user.UserAccount

/** Answer of tiktok/update: the connected TikTok account. */
data class TiktokAuthResp(@SerializedName("account") val account: UserAccount? = null)
