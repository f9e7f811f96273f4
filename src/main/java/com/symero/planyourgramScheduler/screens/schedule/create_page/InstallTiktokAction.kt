package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.symero.planyourgramScheduler.R

/** Opens the store page to install TikTok via a market:// intent. */
internal class InstallTiktokAction(
    private val activity: CreatePageActivity
) : () -> Unit {
    override fun invoke() {
        val goToMarket = Intent(Intent.ACTION_VIEW)
        // FLAG_ACTIVITY_NEW_TASK starts the store page in its own task. With no market handler
        // installed, nothing opens.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        goToMarket.data =
            Uri.parse("market://details?id=" + activity.getString(R.string.tiktok_package))
        try {
            activity.startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
