/*
 * Each Unit event starts WhatsNewActivityDialog with the NEW_UPDATES type, through its newIntent
 * helper. The event carries no data, so every emission opens the screen again.
 */
package com.symero.planyourgramScheduler.screens.main

import com.symero.planyourgramScheduler.screens.whatsNew.WhatsNewActivityDialog
import com.symero.planyourgramScheduler.screens.whatsNew.WhatsNewType
import kotlin.jvm.internal.Lambda

internal class MainActivityObserveLambda21(private val activity: MainActivity) : Lambda<Unit>(1), Function1<Unit, Unit> {

    override fun invoke(element: Unit) {
        activity.startActivity(WhatsNewActivityDialog.newIntent(activity, WhatsNewType.NEW_UPDATES))
    }
}
