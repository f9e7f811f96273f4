/*
 * Handles a saved alt text. It first reports an "Alt Text Added" event tagged with the uppercased
 * platform, then stores the text on the media through the view model on the IO dispatcher.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.data.model.media.Media
import com.symero.planyourgramScheduler.data.model.user.UserAccountKt.isLinkedin
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AltTextSavedCallback(
    private val activity: CreatePageActivity,
    private val media: Media?
) : (String) -> Unit {

    override fun invoke(altText: String) {
        // Any LinkedIn platform is reported as LINKEDIN, whatever activity.platform holds; other
        // platforms report their own value uppercased.
        val platform = if (isLinkedin(activity.platform)) {
            "linkedin".uppercase()
        } else activity.platform.uppercase()
        MixpanelHelper.trackEvent(activity, "Alt Text Added", AltTextMixpanelProperties(platform))

        // A media with no id is still tracked, but its alt text is not saved.
        media?.id?.let { mediaId ->
            activity.viewModel().viewModelScope.launch(Dispatchers.IO) {
                activity.viewModel().updatePostMediaWithAltText(mediaId, altText)
            }
        }
    }
}
