/*
 * Carries an email and a boolean result read from JSON; either is null when its key is absent.
 */
package com.symero.planyourgramScheduler.data.model.user

import com.google.gson.annotations.SerializedName

data class ResetEmail(
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("result")
    val result: Boolean? = null
)
