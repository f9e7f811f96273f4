/*
 * Finishes the activity when invoked, the same action as the save-error sheet's red button.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import kotlin.jvm.internal.Lambda

internal class ObserveLambda25_2(private val activity: CreatePageActivity) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
