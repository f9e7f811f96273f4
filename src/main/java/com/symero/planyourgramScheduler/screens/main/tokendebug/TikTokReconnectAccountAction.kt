/*
 * Passes the TikTok reconnect choice, with a brand id that may be null, to the helper's TikTok
 * info dialog.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug

class TikTokReconnectAccountAction(
    private val brandId: Int?,
    private val helper: TokenDebugActivityHelper
) : () -> Unit {
    override fun invoke() {
        helper.showReconnectTikTokInfo(brandId)
    }
}
