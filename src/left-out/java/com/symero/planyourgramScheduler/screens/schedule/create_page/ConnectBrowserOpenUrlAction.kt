/*
 * Passes the connection URL, unchanged, to the activity's openConnectionUrl.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

class ConnectBrowserOpenUrlAction(private val activity: CreatePageActivity) : (String) -> Unit {

    override fun invoke(url: String) {
        activity.openConnectionUrl(url)
    }
}
