package com.symero.planyourgramScheduler.screens.dialogs.upload

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.symero.planyourgramScheduler.screens.dialogs.upload.config.UploadConfig
import com.symero.planyourgramScheduler.screens.dialogs.upload.config.UploadContentType

/**
 * Opens the upload sheet for a screen (the grid, the media library): first the media permission
 * prompt while the device's media cannot be read, then the sheet, capped at the uploads the plan
 * has left (at most 100 at once). The composer's sheet carries its container (config).
 */
class UploadDialogDelegate @JvmOverloads constructor(
    private val owner: LifecycleOwner,
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val viewModel: UploadViewModel,
    private val config: () -> UploadConfig = { UploadConfig.defaultConfig() }
) {
    init {
        viewModel.subscribeAccountFlow()
        viewModel.subscribeFeatureLimitationFlow()
    }

    fun show() {
        val granted = UploadPermissions.permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        if (!granted) {
            PermissionUploadDialog().show(fragmentManager, null)
            return
        }
        // YouTube takes only videos.
        val contentType = if (viewModel.uploadState.accountPlatform == "YOUTUBE") UploadContentType.ONLY_VIDEOS else UploadContentType.ALL
        UploadDialog.show(
            config()
                .addUploadLimit(minOf(viewModel.remainingUploads, 100))
                .addContentType(contentType),
            fragmentManager
        )
    }
}
