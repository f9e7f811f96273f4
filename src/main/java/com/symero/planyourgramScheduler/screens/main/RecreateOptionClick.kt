/*
 * Handles a view click by showing a RecreateOptionsDialog that lists the given platforms. The
 * dialog's onRecreate callback turns the chosen platform key into one of the stored accounts. It
 * passes that account, with ContainerType.POST, to recreateSelectedMedia on the home fragment's
 * grid. The view argument is not read.
 */
package com.symero.planyourgramScheduler.screens.main

import android.view.View

import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import com.symero.planyourgramScheduler.screens.main.home.HomeFragment
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.recreate.RecreateOptionsDialog
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.recreate.model.RecreatePlatform

internal class RecreateOptionClick(
    private val activity: MainActivity,
    private val recreatePlatforms: List<RecreatePlatform>,
    private val instagramAccount: UserAccount?,
    private val facebookAccount: UserAccount?,
    private val tiktokAccount: UserAccount?,
    private val pinterestAccount: UserAccount?,
    private val youtubeAccount: UserAccount?,
    private val linkedinAccount: UserAccount?
) : suspend (View) -> Unit {
    override suspend fun invoke(view: View) {
        // The dialog is created and shown only inside runIfOnline's block.
        activity.runIfOnline {
            // Each key maps to exactly one account; for example, "TIKTOK" selects tiktokAccount.
            // An unknown key, a null account, or a missing home fragment or grid makes the
            // callback do nothing.
            RecreateOptionsDialog.newInstance(recreatePlatforms).also { dialog ->
                dialog.onRecreate = { platform ->
                    val account = when (platform) {
                        "IG_BUSINESS" -> instagramAccount
                        "FB" -> facebookAccount
                        "TIKTOK" -> tiktokAccount
                        "PINTEREST" -> pinterestAccount
                        "YOUTUBE" -> youtubeAccount
                        "LINKEDIN_PAGES" -> linkedinAccount
                        else -> null
                    }
                    if (account != null) (activity.findHomeFragment() as HomeFragment?)?.gridFragment?.recreateSelectedMedia(
                        account,
                        ContainerType.POST
                    )
                }
                // The dialog is shown under an empty tag.
                dialog.show(activity.supportFragmentManager, "")
            }
        }
    }
}
