package com.symero.planyourgramScheduler.screens.connectAccount.tiktok

import android.content.Context
import android.content.Intent
import com.symero.planyourgramScheduler.R

object TikTokRequest {
    /** The TikTok app's launch intent, or null when the app is not installed. */
    fun getPossibleTikTokIntent(context: Context): Intent? =
        context.packageManager.getLaunchIntentForPackage(context.getString(R.string.tiktok_package))
}
