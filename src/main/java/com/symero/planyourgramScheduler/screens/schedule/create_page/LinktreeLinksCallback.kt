/*
 * Receives the Linktree links chosen for a media and saves them onto the matching media in the
 * view model's state, then retags that media. It then reports an "Added Links to IG Grid" event
 * with the media type, link count, media count and link URLs.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.media.LinktreeTag
import com.symero.planyourgramScheduler.data.model.media.Media
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import extensions.orZero
import org.json.JSONObject

class LinktreeLinksCallback(
    private val media: Media?,
    private val activity: CreatePageActivity
) : (List<LinktreeTag>) -> Unit {

    override fun invoke(tags: List<LinktreeTag>) {
        val mediaId = media?.id.orZero()
        val viewModel = activity.viewModel()
        // The media is looked up by id in the current state. If none matches, saving is skipped
        // but tracking still runs.
        val media = viewModel.state.medias.firstOrNull { it.id == mediaId }
        media?.let {
            it.obtainMediaTags().getRequiredHolder().saveLinktreeTags(tags)
            viewModel.tagMedia(it)
        }

        val linksAsString: ArrayList<String> = ArrayList()

        // Tags without a URL are left out of both the link list and its count.
        tags.forEach{
            val url = it.url
            if (url != null) {
                linksAsString.add(url)
            }
        }

        val containerType = activity.containerType

        val mediasCount = viewModel.state.medias.size

        // Containers other than POST or REEL return before tracking, after the tags have already
        // been saved.
        val mediaType = when (containerType) {
            ContainerType.POST -> "Post"
            ContainerType.REEL -> "Reel"
            else -> return
        }

        with(JSONObject()) {
            put("Media Type", mediaType)
            put("Number of links", linksAsString.size)
            put("Number of media", mediasCount)
            put("Links", linksAsString)

            MixpanelHelper.getInstance(activity).track(this, "Added Links to IG Grid")
        }
    }
}
