/*
 * Closes the create page by finishing its activity when invoked, with no save step.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import kotlin.jvm.internal.Lambda

internal class ObserveLambda24_2(private val activity: CreatePageActivity) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
