/*
 * Receives a list of Media from the view model and stores it in the activity's teamMembers,
 * replacing any earlier list.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher

import com.symero.planyourgramScheduler.data.model.media.Media

/**
 * Functional object for lambda expression in [ShareCatcherActivity.provideViewModel]
 */
internal class ShareCatcherActivityProvideViewModelLambda10(private val activity: ShareCatcherActivity) : Function1<List<Media>, Unit> {
    override fun invoke(it: List<Media>) {
        activity.teamMembers = it
    }
}
