/*
 * Opens the image editor for one media item. Once the activity is ready, it shows the reach
 * overlay and has Glide fetch the URL into a disk-cached file. A success callback then starts
 * ImageEditActivity with the file path, ids, platform and container type. Failures are handed to
 * ShowDownloadErrorAction through the listener.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.content.Intent
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.symero.planyourgramScheduler.core.ktx.widget.hide
import com.symero.planyourgramScheduler.core.ktx.widget.show
import com.symero.planyourgramScheduler.data.model.media.Media
import com.symero.planyourgramScheduler.screens.schedule.edit.ImageEditActivity
import com.symero.planyourgramScheduler.utils.ImageSaveRequestListener

class PrepareImageEditAction(
    private val activity: CreatePageActivity, private val initialUrl: String?,
    private val media: Media
) : () -> Unit {

    override fun invoke() {
        // runWhenReady defers all of the work, so the overlay does not appear before the activity
        // can show it.
        activity.runWhenReady {
            activity.binding.reachBinding.root.show()
            // A null URL is replaced by the EMPTY_URL constant, so Glide always gets a non-null
            // model.
            val url = initialUrl ?: EMPTY_URL
            // asFile gives a local file path rather than a decoded image, and
            // DiskCacheStrategy.DATA keeps the fetched source bytes in the disk cache.
            Glide.with(activity.applicationContext)
                .asFile().diskCacheStrategy(
                    DiskCacheStrategy.DATA
                )
                .load(url)
                .listener(
                    ImageSaveRequestListener(
                        ShowDownloadErrorAction(
                            activity
                        ), url, activity
                        , { path: String ->
                        activity.runOnUiThread {
                            val containerId = media.containerId
                            val postMediaId = media.id
                            // Both ids must be non-null; otherwise no editor starts and the
                            // overlay stays shown.
                            if (containerId != null && postMediaId != null) {
                                val platform = activity.viewModel.state.accountPlatform
                                val containerType = activity.containerType
                                val intent =
                                    Intent(activity, ImageEditActivity::class.java)
                                        .apply {
                                            // The extras are keyed by plain strings, so the
                                            // receiving screen must use the same spelling.
                                            putExtra("PATH", path)
                                            putExtra("CONTAINER_ID", containerId)
                                            putExtra("POST_MEDIA_ID", postMediaId)
                                            putExtra("ACCOUNT_PLATFORM", platform)
                                            putExtra("CONTAINER_TYPE", containerType.type)
                                        }
                                activity.startActivity(intent)
                                // The overlay is hidden only after the editor has been launched.
                                activity.binding.reachBinding.root.hide()
                            }
                        }
                    }, 0))
                .submit()
        }
    }

    companion object {
        private const val EMPTY_URL = ""
    }

}
