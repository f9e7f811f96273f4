/*
 * Wraps the cursors object and defaults to an empty Cursors.
 */
package com.symero.planyourgramScheduler.data.model.fbAuthResp.fbAccount

import com.google.gson.annotations.SerializedName

data class Paging(

    @SerializedName("cursors")
    val cursors: Cursors = Cursors()
)
