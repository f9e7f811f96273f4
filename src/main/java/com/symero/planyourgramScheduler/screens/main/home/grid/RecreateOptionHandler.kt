/*
 * Maps a platform code to one of six accounts captured at construction. It then asks the view
 * model to recreate the captured container as a POST with that account. An unknown code, or a null
 * account for a known code, makes the call do nothing.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.model.user.UserAccount

/**
 * Picks the account for the given platform and recreates the container as a post.
 */
class RecreateOptionHandler(
    private val instagramAccount: UserAccount?,
    private val facebookAccount: UserAccount?,
    private val tiktokAccount: UserAccount?,
    private val pinterestAccount: UserAccount?,
    private val youtubeAccount: UserAccount?,
    private val linkedinAccount: UserAccount?,
    private val fragment: GridFragment,
    private val container: MediaContainer,
) : (String) -> Unit {
    override fun invoke(platform: String) {
        // Codes are matched exactly and case-sensitively; for example, "FB" picks facebookAccount
        // but "fb" yields null.
        val acc = when (platform) {
            "IG_BUSINESS" -> instagramAccount
            "FB" -> facebookAccount
            "TIKTOK" -> tiktokAccount
            "PINTEREST" -> pinterestAccount
            "YOUTUBE" -> youtubeAccount
            "LINKEDIN_PAGES" -> linkedinAccount
            else -> null
        }
        if (acc != null) {
            fragment.viewModel.recreateContainer(acc, ContainerType.POST, container.id)
        }
    }
}
