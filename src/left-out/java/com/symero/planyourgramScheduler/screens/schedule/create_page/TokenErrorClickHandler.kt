/*
 * Handles a click by launching the activity's token-error launcher with a bundle that holds the
 * TikTok auto-post missing-permissions error under the TOKEN_ERROR key.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.view.View
import androidx.core.os.bundleOf
import com.symero.planyourgramScheduler.screens.main.tokendebug.TokenErrorEnum

class TokenErrorClickHandler(private val activity: CreatePageActivity) {
    fun onClick(view: View) {
        activity.tokenErrorLauncher.launch(
            bundleOf(
                "TOKEN_ERROR" to TokenErrorEnum.TIKTOK_AUTO_POST_MISSING_PERMISSIONS
            )
        )
    }
}
