/*
 * Asks the home drafts fragment to pin drafts inside runIfOnline, and absent fragments make it a
 * no-op.
 */
package com.symero.planyourgramScheduler.screens.main

import android.view.View

fun pinDraftsOnline(mainActivity: MainActivity, view: View) {
    mainActivity.runIfOnline {
        mainActivity.findHomeFragment()
            ?.getHomeDraftsFragment()
            ?.pinDrafts()
    }
}
