/*
 * Holds the paging cursors for the account list; both default to empty strings.
 */
package com.symero.planyourgramScheduler.data.model.fbAuthResp.fbAccount

import com.google.gson.annotations.SerializedName

data class Cursors(

    @SerializedName("after")
    val after: String = "",

    @SerializedName("before")
    val before: String = ""

)
