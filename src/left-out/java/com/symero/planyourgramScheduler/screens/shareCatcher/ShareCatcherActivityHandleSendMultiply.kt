/*
 * Copies each item of a multi-item share into cache on the IO dispatcher, skipping GIFs with a
 * toast. After each item it refreshes progress, the media adapter and the title, and it hides the
 * loading overlay once the loop ends.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher

import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.symero.planyourgramScheduler.R
import databinding.ActivityShareCatcherBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ShareCatcherActivity.handleSendMultiply(clipData: ClipData?, binding: ActivityShareCatcherBinding) {
    // A null clipData gives zero iterations, so the only effect is hiding the overlay.
    for (i in 0 until (clipData?.itemCount ?: 0)) {
        // Passes a one-based position and the total, so the third of five items gives 3 and 5.
        binding.loadingText.text = this.getString(
            R.string.activity_share_catcher_loading_media,
            i + 1,
            clipData?.itemCount
        )
        val uri: Uri? = clipData?.getItemAt(i)?.uri
        if (uri != null) {
            withContext(Dispatchers.IO){
                val mimeType = this@handleSendMultiply.contentResolver.getType(uri)
                if (mimeType == "image/gif") {
                    // The toast is posted to the UI thread because this block runs on the IO
                    // dispatcher.
                    this@handleSendMultiply.runOnUiThread { showGifNotSupportedToast(this@handleSendMultiply) }
                } else {
                    val path = this@handleSendMultiply.copyUriToCache(uri)
                    // An empty path from the cache copy is never added to mediaPaths.
                    if (path.isNotEmpty()) this@handleSendMultiply.mediaPaths.add(path)
                }
            }
            this@handleSendMultiply.viewModel.progressLive.value = this@handleSendMultiply.mediaPaths.size
            this@handleSendMultiply.mediaAdapter.setItems(this@handleSendMultiply.mediaPaths)
            updateTitle()
        }
    }
    binding.loadingContainer.visibility = View.GONE
}


private fun showGifNotSupportedToast(context: Context) {
    Toast.makeText(context, "GIF file are not supported for sharing.", Toast.LENGTH_LONG).show()
}
