/*
 * Restarts the product-tag update service for one account by stopping it and then starting it
 * again, passing the same ACCOUNT_ID extra both times.
 */
package com.symero.planyourgramScheduler.screens.main

import android.content.Intent

import com.symero.planyourgramScheduler.services.productTaggingMedia.ProductTagUpdateMediaService

internal class ProductTagUpdateRestart(private val activity: MainActivity, private val accountId: Int) : () -> Unit {
    override fun invoke() {
        activity.stopService(Intent(activity, ProductTagUpdateMediaService::class.java).putExtra("ACCOUNT_ID", accountId))
        activity.startService(Intent(activity, ProductTagUpdateMediaService::class.java).putExtra("ACCOUNT_ID", accountId))
    }
}
