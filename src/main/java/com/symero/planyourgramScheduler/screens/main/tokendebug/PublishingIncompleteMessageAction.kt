/*
 * Opens the URL held in the facebook_publishing_auth string resource, using the helper as context.
 * The helper activity stays open.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.utils.AppUtils

class PublishingIncompleteMessageAction(
    private val helper: TokenDebugActivityHelper
) : () -> Unit {
    override fun invoke() {
        AppUtils.openUrl(helper, helper.getString(R.string.facebook_publishing_auth))
    }
}
