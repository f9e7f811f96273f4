/*
 * Opens the offline mode dialog on the activity's fragment manager when the observed flag is true,
 * and a false value does nothing.
 */
package com.symero.planyourgramScheduler.screens.main

import com.symero.planyourgramScheduler.screens.dialogs.OfflineModeDialog
import kotlin.jvm.internal.Lambda

internal class MainActivityObserveLambda22(private val activity: MainActivity) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(element: Boolean) {
        if (element) OfflineModeDialog.show(activity.supportFragmentManager)
    }
}
