package com.symero.planyourgramScheduler.data.model.pinterest

import com.google.gson.annotations.SerializedName

/** Answer of pinterest/{account}/boards: the boards of the account. */
data class PinterestBoardResponse(@SerializedName("items") val items: List<PinterestBoard>? = null)
