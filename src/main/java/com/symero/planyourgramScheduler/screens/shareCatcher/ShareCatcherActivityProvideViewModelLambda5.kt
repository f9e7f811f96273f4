/*
 * Stores the media containers emitted by the view model in businessesFiltered, replacing the
 * previous list without further processing.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher

import com.symero.planyourgramScheduler.data.model.media.MediaContainerWithMedia

/**
 * Functional object for lambda expression in [ShareCatcherActivity.provideViewModel]
 */
internal class ShareCatcherActivityProvideViewModelLambda5(private val activity: ShareCatcherActivity) : Function1<List<MediaContainerWithMedia>, Unit> {
    override fun invoke(it: List<MediaContainerWithMedia>) {
        activity.businessesFiltered = it
    }
}
