package com.symero.planyourgramScheduler.data.model.reply

import com.google.gson.annotations.SerializedName

// A comment reply as parsed from the API response
data class Reply( @SerializedName("id") var id: String ="",
                  @SerializedName("text") var text: String? = null,
                  @SerializedName( value = "timestamp", alternate =  ["created_time"]) var timestamp :String? = null,
                  @SerializedName(value = "username", alternate = ["from"]) var username: String? = null,
                  @SerializedName("from_url") var fromUrl: String? = null,
                  var commentId: String? = null,
                  var accountId: Int? = null

)
