/*
 * Function object that opens the shared connection-error dialog for a URI.
 */
package com.symero.planyourgramScheduler.screens.main

import app.jalmeria.ConnectionDialogs

class ConnectionErrorDialogAction(
    private val mainActivity: MainActivity
) : (String?) -> Unit {
    override fun invoke(uri: String?) {
        // A null uri throws at the !! operator.
        ConnectionDialogs.showConnectionError(mainActivity.supportFragmentManager, uri!!)
    }
}
