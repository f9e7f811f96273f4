/*
 * Runs a save with SaveOption.NONE when invoked, the same action as the save-error sheet's gray
 * button.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.screens.schedule.SaveOption
import kotlin.jvm.internal.Lambda

internal class ObserveLambda25_1(private val activity: CreatePageActivity) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        activity.saveWithOption(SaveOption.NONE)
    }
}
