/*
 * A strategy-placeholder click opens StrategyPlaceholderDialog on the parent fragment manager with
 * the container type and account platform, then dismisses this dialog. Unlike the other sources,
 * it bypasses the upload-limit check.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload

import android.view.View
import com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategy_placeholder.StrategyPlaceholderDialog

internal class StrategyPlaceholderClickHandler(private val dialog: UploadDialog) {

    internal suspend operator fun invoke(view: View?) {
        StrategyPlaceholderDialog.show(
            containerType = dialog.uploadConfig.containerType,
            accountPlatform = dialog.viewModel.uploadState.accountPlatform,
            parentFragmentManager = dialog.parentFragmentManager
        )
        dialog.dismiss()
    }
}
