/*
 * Reacts to a change of the selected media by refreshing the create-page controls that depend on
 * it. It enables or disables the scheduled image in the toolbar binding. It shows the footer
 * alt-text row only for LinkedIn or "FB" with a non-video item, and binds that row's clicks to
 * UpdateAltTextLambda. For POST containers it then passes the media on to the tag and location
 * state updates.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.view.View
import android.widget.TextView
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.media.Media
import com.symero.planyourgramScheduler.data.model.user.UserAccountKt.isLinkedin
import kotlin.jvm.internal.Lambda

internal class ObserveLambda20(private val activity: CreatePageActivity) : Lambda<Unit>(1),
    Function1<Media?, Unit> {
    override fun invoke(media: Media?) {
        // The bottom bar's effects button (navigation_effects) edits the selected image.
        val containerScreenItem = activity.binding.toolbarBinding

        // The listener is null for a missing or video-resource item, so setOnClickListener clears
        // any listener left over from the previous media.
        val callback =
            if (media != null && !media.isVideoResource) ClickListener(0, activity, media) else null
        (containerScreenItem.imgScheduled as View).setOnClickListener(callback)

        // This test uses isVideo rather than isVideoResource, and only a value equal to false
        // enables the view; a disabled view is drawn at half opacity.
        val enabled = media != null && media.isVideo == false

        (containerScreenItem.imgScheduled as View).apply {
            isClickable = enabled
            alpha = if (enabled) 1.0f else 0.5f
        }

        activity.binding.footerBinding.apply {
            val showContainer =
                (isLinkedin(
                    activity.platform
                ) || activity.platform == "FB") && media != null && !media.isVideoResource
            layoutRoot.visibility = if (showContainer) View.VISIBLE else View.GONE
            (tvEvriNia as TextView).text = media?.altText ?: ""

            // Each platform passes its own numeric argument to UpdateAltTextLambda. Any other
            // platform gets no new click handler, and its row is already hidden by the visibility
            // check above.
            when {
                isLinkedin(activity.platform) -> {
                    layoutRoot.debouncedClicks(
                        activity.lifecycle, UpdateAltTextLambda(media, 4086, activity)
                    )
                }

                activity.platform == "FB" -> {
                    layoutRoot.debouncedClicks(
                        activity.lifecycle, UpdateAltTextLambda(media, 125, activity)
                    )
                }
            }
        }

        if (activity.containerType == ContainerType.POST) {
            // held back until the composer's preview block is in the build
            // activity.updatePreview(media)
            activity.updateTagState(media)
            activity.updateLocationState(media)
        }
    }
}
