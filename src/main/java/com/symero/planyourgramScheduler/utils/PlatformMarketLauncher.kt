package com.symero.planyourgramScheduler.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.symero.planyourgramScheduler.screens.BaseActivity

internal class PlatformMarketLauncher(
  private val appPackage: String,
  private val activity: BaseActivity
) : () -> Unit {

  override fun invoke() {
    val intent = Intent(Intent.ACTION_VIEW)
    // NEW_TASK starts the store in its own task; no fallback exists, so with no market handler
    // nothing opens.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.data = Uri.parse("market://details?id=$appPackage")
    try {
      activity.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
    }
  }
}
