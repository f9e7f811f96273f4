package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.view.View
import com.symero.planyourgramScheduler.data.model.media.Media

/**
 * The composer's alt-text block: a tap opens the alt-text dialog for the selected media, with the character
 * limit of the account's platform.
 */
internal class UpdateAltTextLambda(
    private val media: Media?,
    private val charsLimit: Int,
    private val activity: CreatePageActivity
) : suspend (View) -> Unit {
    override suspend fun invoke(view: View) = openAltTextDialogAction(view, media, charsLimit, activity)
}
