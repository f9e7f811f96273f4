/*
 * Shows one image full screen. It reads the image URL from the launching intent, shows a progress
 * overlay and starts a Glide load. Glide caches both the source and the decoded image on disk, and
 * the outcome of the load goes to an ImageRequestListener.
 */
package com.symero.planyourgramScheduler.screens.imageViewer

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingActivity
import com.symero.planyourgramScheduler.core.ktx.widget.show
import com.symero.planyourgramScheduler.databinding.ActivityImageViewerBinding
import com.symero.planyourgramScheduler.utils.ImageRequestListener

class ImageViewerActivity : AppCompatActivity() {

    val binding by viewBindingActivity<ActivityImageViewerBinding>()

    companion object {
        // Intent extra key that callers set to the image URL; when it is missing,
        // DEFAULT_EXTRA_VALUE is loaded instead.
        const val EXTRA_IMAGE_URL = "IMAGE_URL"
        const val DEFAULT_EXTRA_VALUE = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_image_viewer)

        with(binding) {
            layoutProgressbar.root.show()

            with(Glide.with(this@ImageViewerActivity)
                .load(intent.getStringExtra(EXTRA_IMAGE_URL) ?: DEFAULT_EXTRA_VALUE)
                .diskCacheStrategy(
                    DiskCacheStrategy.ALL
                )) {
                // submit() loads without binding to a view, so only the listener receives the
                // result.
                listener(
                    ImageRequestListener(
                        this@ImageViewerActivity,
                        2
                    )
                )
                    .submit()
            }
        }
    }
}
