/*
 * Stand-in for com.instabug.library.model.v3Session.SessionV3 (in neither copy of the bug-report SDK): a v3
 * session as its cache keeps it: its id, its user's info and whether it is the user's first session.
 */
package com.instabug.library.model.v3Session

data class SessionV3(
    val id: String,
    val userInfo: SessionUserInfo,
    val isFirstSession: Boolean
)

/** The session's user: new while the user has had no session before this one. */
class SessionUserInfo(private val newUser: Boolean) {
    fun isNewUser(): Boolean = newUser
}
