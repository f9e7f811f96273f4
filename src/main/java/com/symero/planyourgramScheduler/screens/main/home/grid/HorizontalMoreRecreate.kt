/*
 * Builds the list of platforms offered in the recreate dialog for one media container shown in a
 * Facebook or LinkedIn grid. It first decides, per platform, whether the container's media can be
 * carried over. It then finds the first linked account of each kind for the current brand and adds
 * a RecreatePlatform entry only for platforms that have such an account. Finally it shows
 * RecreateOptionsDialog with a RecreateOptionHandler that holds those accounts. For any other grid
 * platform, invoke returns before any account lookup or dialog.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.model.media.MediaContainerKt
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import com.symero.planyourgramScheduler.data.model.user.UserAccountKt.isLinkedin
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.recreate.RecreateOptionsDialog
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.recreate.model.RecreatePlatform

class HorizontalMoreRecreate(val fragment: GridFragment, val container: MediaContainer):
    () -> Unit {
    override fun invoke() {
        // Instagram and TikTok can take the media whenever the container holds at least one item,
        // while Pinterest needs exactly one; a three-item container gives true, true, false.
        val hasInstagramInMediaContainer = MediaContainerKt.getMediasCount(container) > 0
        val hasTikTokInMediaContainer = MediaContainerKt.getMediasCount(container) > 0
        val hasPinterestInMediaContainer = MediaContainerKt.getMediasCount(container) == 1
        // YouTube needs at least one video among postMedias; a null or empty postMedias list gives
        // false.
        val hasYouTubeInMediaContainer = container.postMedias?.firstOrNull { it.isVideo == true } != null

        // Only the platform other than the shown one can take the media; other shown platforms open nothing
        val hasFacebookInMediaContainer: Boolean
        val hasLinkedinInMediaContainer: Boolean
        // Kotlin's definite assignment makes every branch either set both vals or leave invoke,
        // which is why the else branch returns.
        when (fragment.platform) {
            "FB" -> {
                hasLinkedinInMediaContainer = MediaContainerKt.getMediasCount(container) > 0
                hasFacebookInMediaContainer = false
            }
            "LINKEDIN_PERSONAL", "LINKEDIN_PAGES" -> {
                hasFacebookInMediaContainer = MediaContainerKt.getMediasCount(container) > 0
                hasLinkedinInMediaContainer = false
            }
            else -> return
        }

        //User Account
        val userAccounts: List<UserAccount> = fragment.mainViewModel.accountsForBrand
        // Only the first matching account of each kind is kept, so a second Facebook account is
        // ignored; a personal or a business account both count as Instagram.
        val ig: UserAccount? = userAccounts.firstOrNull { it.isPersonal || it.isAccountBusiness }
        val f: UserAccount? = userAccounts.firstOrNull { it.isFacebook }
        val tt: UserAccount? = userAccounts.firstOrNull { it.isTiktok }
        val pi: UserAccount? = userAccounts.firstOrNull { it.isPinterest }
        val yt: UserAccount? = userAccounts.firstOrNull { it.isYouTubeShorts }
        val li: UserAccount? = userAccounts.firstOrNull { it.isLinkedin }

        val isInstagramInIdea: Boolean = ig != null
        // The grid's own platform is never offered: Facebook is dropped on an FB grid, and
        // LinkedIn is dropped whenever isLinkedin accepts the grid platform.
        val isFacebookInIdea: Boolean = f != null && fragment.platform != "FB"
        val isTikTokinIdea: Boolean = tt != null
        val isPinterestInIdea: Boolean = pi != null
        val isYouTubeInIdea: Boolean = yt != null
        val isLinkedinInIdea: Boolean = li != null && !isLinkedin(fragment.platform)

        // Entries are added in a fixed order (Instagram, Facebook, LinkedIn, TikTok, Pinterest,
        // YouTube), each pairing a platform code with whether the media fits it; an empty list
        // still opens the dialog.
        val recreatePlatforms: MutableList<RecreatePlatform> = mutableListOf()

        if (isInstagramInIdea) recreatePlatforms.add(
            RecreatePlatform(
                "IG_BUSINESS",
                hasInstagramInMediaContainer
            )
        )
        if (isFacebookInIdea) recreatePlatforms.add(
            RecreatePlatform(
                "FB",
                hasFacebookInMediaContainer
            )
        )
        if (isLinkedinInIdea) recreatePlatforms.add(
            RecreatePlatform(
                "LINKEDIN_PAGES",
                hasLinkedinInMediaContainer
            )
        )
        if (isTikTokinIdea) recreatePlatforms.add(
            RecreatePlatform(
                "TIKTOK",
                hasTikTokInMediaContainer
            )
        )
        if (isPinterestInIdea) recreatePlatforms.add(
            RecreatePlatform(
                "PINTEREST",
                hasPinterestInMediaContainer
            )
        )
        if (isYouTubeInIdea) recreatePlatforms.add(
            RecreatePlatform(
                "YOUTUBE",
                hasYouTubeInMediaContainer
            )
        )


        RecreateOptionsDialog.newInstance(recreatePlatforms).apply {
            // The handler gets all six account slots, any of which may be null, plus the fragment
            // and container, so it can act on whichever option is chosen later.
            onRecreate = RecreateOptionHandler(ig, f, tt, pi, yt, li, fragment, container)
            show(fragment.childFragmentManager, "")
        }



    }

}
