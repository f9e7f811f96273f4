/*
 * Unpins home drafts when both fragments exist, and unlike pinning it has no runIfOnline check.
 */
package com.symero.planyourgramScheduler.screens.main

class UnpinDraftsAction(
    private val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        mainActivity.findHomeFragment()
            ?.getHomeDraftsFragment()
            ?.unpinDrafts()
    }
}
