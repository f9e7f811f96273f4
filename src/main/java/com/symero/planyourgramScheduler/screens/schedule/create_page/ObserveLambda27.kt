/*
 * Forwards the observed schedule-success event to the activity's onScheduleSuccess and ignores the
 * Unit payload.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import kotlin.jvm.internal.Lambda

internal class ObserveLambda27(private val activity: CreatePageActivity) : Lambda<Unit>(1),
    Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        activity.onScheduleSuccess()
    }
}
