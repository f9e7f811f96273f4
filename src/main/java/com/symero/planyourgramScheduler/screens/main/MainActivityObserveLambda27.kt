/*
 * The pair's plan and boolean are not read. Every emission shows DisconnectDialog on the
 * activity's fragment manager, whatever values it carries.
 */
package com.symero.planyourgramScheduler.screens.main

import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlan
import com.symero.planyourgramScheduler.screens.dialogs.disconnect.DisconnectDialog
import kotlin.jvm.internal.Lambda

internal class MainActivityObserveLambda27(private val activity: MainActivity) :
    Lambda<Unit>(1),
    Function1<Pair<SubscriptionPlan, Boolean>, Unit> {
    override fun invoke(it: Pair<SubscriptionPlan, Boolean>) {
        DisconnectDialog.show(activity.supportFragmentManager)
    }
}
