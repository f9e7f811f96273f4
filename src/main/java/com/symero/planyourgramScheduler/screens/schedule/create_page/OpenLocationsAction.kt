/*
 * Opens the locations picker for the active account id, using its orDefault value when it is null.
 * It serves as the update-location dialog's callback.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.screens.tagging.location.LocationsFragment
import extensions.orDefault

internal class OpenLocationsAction(
    private val activity: CreatePageActivity
) : () -> Unit {
    override fun invoke() {
        LocationsFragment
            .show(
                activity.viewModel().state.activeAccountId.orDefault(),
                activity.supportFragmentManager
            )
    }
}
