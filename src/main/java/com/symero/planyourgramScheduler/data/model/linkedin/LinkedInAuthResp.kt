/*
 * Pairs an access token with a UserAccount from an auth reply; both are mutable vars that stay
 * null when absent.
 */
package com.symero.planyourgramScheduler.data.model.linkedin

import com.google.gson.annotations.SerializedName
import com.symero.planyourgramScheduler.data.model.user.UserAccount

data class LinkedInAuthResp(@SerializedName("access_token") var accessToken: String? = null,
                            @SerializedName("account") var account: UserAccount? = null)
