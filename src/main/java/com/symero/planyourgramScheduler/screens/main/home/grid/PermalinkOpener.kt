/*
 * Opens a permalink through AppUtils.openUrl; when the fragment has no context, such as after
 * detaching, nothing happens.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

internal class PermalinkOpener(
    private val gridFragment: GridFragment
) : Function1<String, Unit> {
    override fun invoke(permalink: String) {
        gridFragment.context?.let { context -> com.symero.planyourgramScheduler.utils.AppUtils.openUrl(context, permalink) }
    }
}
