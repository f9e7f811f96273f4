/*
 * Opens the alt-text dialog for a media, seeded with the media's current alt text and the
 * character limit. It wires saving to AltTextSavedCallback, which tracks the event and stores the
 * text.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.view.View
import androidx.core.os.bundleOf
import com.symero.planyourgramScheduler.data.model.media.Media
import com.symero.planyourgramScheduler.screens.schedule.alttext.AddAltTextDialog

suspend fun openAltTextDialogAction(
    view: View,
    media: Media?,
    charsLimit: Int,
    activity: CreatePageActivity
) {
    AddAltTextDialog().apply {
        arguments = bundleOf(
            "arg_text" to media?.altText,
            "count_limit" to charsLimit
        )

        onSaveAltText = AltTextSavedCallback(activity, media)
    }.show(activity.supportFragmentManager, "")
}
