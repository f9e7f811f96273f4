/*
 * Click handler that ignores its view and only calls setUserCanAutoPost on the activity's view
 * model.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.view.View

internal class SetUserCanAutoPostCoroutine(private val activity: CreatePageActivity) : suspend (View) -> Unit {

    override suspend fun invoke(view: View) {
        with(activity) {
            viewModel.setUserCanAutoPost()
        }
    }
}
