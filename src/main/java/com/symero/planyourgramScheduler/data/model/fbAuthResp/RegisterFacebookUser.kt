/*
 * Builds a Facebook registration payload whose init replaces any passed email and password with
 * one value derived from the user id, and trims the first name.
 */
package com.symero.planyourgramScheduler.data.model.fbAuthResp

data class RegisterFacebookUser (
    val facebook_user_id: String,
    val fb_user_token: String,
    var first_name: String,
    val client_id: String = "2",
    var email: String = "",
    var password: String = "",
    var last_name: String = "",
    var is_nude: Int? = 1
){
    init {
        email = "${facebook_user_id}_fblogin@app.example"
        password = "${facebook_user_id}_fblogin@app.example"
        // Keeps at most the first two words of the given name
        val list = first_name.split(" ")
       // The name is split on single spaces, so "Ann Marie Lee" becomes "Ann Marie" and an empty
       // name stays empty.
       first_name = if(list.size > 2) list[0] + " " + list[1] else list[0]
    }
}
