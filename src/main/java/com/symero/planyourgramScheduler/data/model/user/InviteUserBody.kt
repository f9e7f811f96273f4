/*
 * Request body for inviting a user to a business with a role, which Gson writes under snake_case
 * keys.
 */
package com.symero.planyourgramScheduler.data.model.user

import com.google.gson.annotations.SerializedName

class InviteUserBody (

    @SerializedName("email"         ) var email        : String?  = null,
    @SerializedName("password"      ) var password     : String?  = null,
    @SerializedName("first_name"    ) var firstName    : String?  = null,
    @SerializedName("business_uuid" ) var businessUuid : String?  = null,
    @SerializedName("send_invite"   ) var sendInvite   : Boolean  = true,
    @SerializedName("role"          ) var role         : String?  = null

)
