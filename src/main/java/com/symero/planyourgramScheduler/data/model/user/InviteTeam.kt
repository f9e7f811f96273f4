/*
 * Gson-mapped completion flag and title, each null when its key is absent.
 */
package com.symero.planyourgramScheduler.data.model.user

import com.google.gson.annotations.SerializedName

data class InviteTeam (

    @SerializedName("complete") var complete : Boolean? = null,
    @SerializedName("title"   ) var title    : String?  = null

)
