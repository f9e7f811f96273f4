/*
 * Turns a signed-in GoogleSignInAccount into GoogleAccountData and hands it to the manager's
 * callback through loginWithGoogle.
 */
package com.symero.planyourgramScheduler.framework.google

import com.google.android.gms.auth.api.signin.GoogleSignInAccount

class HandleSignInResult(private val manager: GoogleSignInManager) : (GoogleSignInAccount) -> Unit {

    override fun invoke(acct: GoogleSignInAccount) {

        // The email, given and family names, id and id token are copied in that order, with no
        // checks or defaults.
        manager.callback.loginWithGoogle(GoogleAccountData(
            acct.email,
            acct.givenName,
            acct.familyName,
            acct.id,
            acct.idToken
        ))
    }
}
