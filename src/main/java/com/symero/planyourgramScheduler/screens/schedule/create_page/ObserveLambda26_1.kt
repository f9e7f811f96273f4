/*
 * Handles the posting dialog's answer: true turns the dialog off in the view model, and the save
 * then continues.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import kotlin.jvm.internal.Lambda

internal class ObserveLambda26_1(private val activity: CreatePageActivity) : Lambda<Unit>(1),
    Function1<Boolean, Unit> {
    override fun invoke(bool: Boolean) {
        activity.viewModel.setShouldShowPostDialog(!bool)
        activity.proceedWithSave()
    }
}
