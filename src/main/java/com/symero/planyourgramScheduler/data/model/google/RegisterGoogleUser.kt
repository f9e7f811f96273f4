/*
 * Holds the request body for registering a user from a Google sign-in; Gson writes each property
 * under the snake_case key named in its SerializedName annotation.
 */
package com.symero.planyourgramScheduler.data.model.google

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Unless the caller passes them, clientId and isNude take fixed defaults, and password gets a new
 * random UUID plus a fixed suffix on each construction.
 */
data class RegisterGoogleUser(
    @SerializedName(value = "profile_user_id")
    val profileUserId: String?,
    @SerializedName(value = "email")
    val email : String? ,
    @SerializedName(value = "id_token")
    val idToken : String?,
    @SerializedName(value = "first_name")
    val firstName: String?,
    @SerializedName(value = "last_name")
    val lastName:String?,
    @SerializedName(value = "client_id")
    val clientId:String ="2",
    @SerializedName(value = "is_nude")
    val isNude : Int = 1,
    @SerializedName(value = "password")
    val password: String = "${UUID.randomUUID()}_glogin@scheduler.example"
)
