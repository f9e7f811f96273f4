package app.jalmeria

import androidx.fragment.app.FragmentManager
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.celebrationdialog.CelebrationDialog

/**
 * The connected account's celebration, shown once per platform after the first account of that
 * platform joins a brand (the connect dialogs' view models keep the shown flag).
 */
object ConnectionDialogs {
    @JvmStatic
    fun show(fragmentManager: FragmentManager, platform: String) = showAccountConnected(fragmentManager, platform)

    /** The celebration titled by the platform connected ("IG_BUSINESS", "FB", "LINKEDIN_PAGES" ...). */
    @JvmStatic
    fun showAccountConnected(fragmentManager: FragmentManager, platform: String) =
        CelebrationDialog.showCelebrationDialog(
            R.string.celebration_account_connected_tip,
            R.drawable.background_whats_new_tip,
            when (platform) {
                "IG_BUSINESS", "IG_PERSONAL" -> R.string.celebration_account_connected_title_instagram
                "FB" -> R.string.celebration_account_connected_title_facebook
                "LINKEDIN_PAGES", "LINKEDIN" -> R.string.celebration_account_connected_title_linkedin
                else -> R.string.celebration_account_connected_title
            },
            R.string.celebration_account_connected_subtitle,
            fragmentManager
        )
}
