/*
 * Turns a click into one of three actions chosen by value: applying a track override to a player,
 * toggling a chat audio message, or opening a tapped Dropbox entry. The four Any? slots are cast
 * differently in each branch, so the caller must fill them with exactly the types that branch
 * expects. Any value other than 0 or 1 is taken as the Dropbox case.
 */
package ui.results

import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.media3.common.BasePlayer
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.exoplayer.g0_2
import com.google.common.collect.ImmutableList
import com.instabug.bug.R
import com.instabug.chat.model.c
import com.symero.planyourgramScheduler.data.model.media.getMaxUploadDuration
import com.symero.planyourgramScheduler.screens.dropbox.DropboxTokenStorage
import app.dropbox.files.DropboxEntry
import app.dropbox.files.DropboxFile
import app.dropbox.files.DropboxFolder
import chat.ui.MessageListAdapter
import chat.ui.MessageViewHolder
import kotlin.jvm.internal.Ref
import n3.TrackParameters
import n3.TrackParametersBuilder
import app.chat2.ChatMessage
import zn.DropboxFileViewHolder
import zn.DropboxFilesAdapter

/**
 * controller, for example, is a TrackGroup for 0, a URL string for 1 and a Ref.LongRef otherwise.
 */
class ClickHandler(@JvmField val target: Any?, @JvmField val cropView: Any?, @JvmField val controller: Any?, @JvmField val controllerContainer: Any?, @JvmField val value: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (value) {

            0 -> {

                val adapter = target as TipListAdapter
                val player = cropView as Player
                val trackSelectionParameters = controller as TrackGroup
                val holder = controllerContainer as TokenViewModel
                val mediaPlayer = player as BasePlayer
                // Without this command the click does nothing, and the dialog stays open.
                if (mediaPlayer.isCommandAvailable(29)) {
                    val exoPlayer = mediaPlayer as g0_2
                    val parameters = exoPlayer.D()
                    val builder = TrackParametersBuilder(parameters)
                    builder.addOverride(
                        TrackSelectionOverride(
                            trackSelectionParameters, ImmutableList.of(Integer.valueOf(holder.trackIndex))
                        )
                    )
                    builder.setGroupId(holder.trackGroupInfo.mediaTrackGroup.groupId)
                    // The new parameters reach the player before the adapter hears of the
                    // selection and the dialog is dismissed.
                    exoPlayer.O(TrackParameters(builder))
                    adapter.onTrackSelection(holder.selectedTrack)
                    (adapter.page as CreatePageViewModel).dialog.dismiss()
                }
            }

            1 -> {
                val m = target as MessageListAdapter
                val item = cropView as ChatMessage
                val url = controller as String
                // A message whose source is NONE starts playing from url and shows a pause icon.
                // Any other state counts as playing, so the click stops it and resets both state
                // and icon.
                val holder = controllerContainer as MessageViewHolder
                // Toggle playback of the audio message
                if (item.source === c.a.NONE) {
                    m.audioPlayer.d(url)
                    item.source = c.a.PLAYING
                    holder.playButton?.setImageResource(R.drawable.ibg_chat_ic_pause)
                } else {
                    m.audioPlayer.c()
                    item.source = c.a.NONE
                    holder.playButton?.setImageResource(R.drawable.ibg_chat_ic_play)
                }
            }

            else -> {
                val file = target as DropboxEntry
                val adapter = cropView as DropboxFilesAdapter
                val limit = controller as Ref.LongRef
                val holder = controllerContainer as DropboxFileViewHolder
                // A folder triggers a download only when a stored access token exists; with no token
                // the click is ignored.
                if (file is DropboxFolder) {
                    adapter.chooser.let { chooser ->
                        val accessToken = DropboxTokenStorage(chooser.activity.applicationContext).getAccessToken()
                        if (accessToken != null) {
                            // A null folder path is stored as an empty string before downloadFile
                            // runs.
                            chooser.activity.currentPath = file.path ?: ""
                            chooser.activity.downloadFile(accessToken)
                        }
                    }
                } else if (file is DropboxFile) {

                    // The extension is the text after the last dot, so "clip.mp4" gives "mp4". A
                    // name with no dot gives -1 + 1 = 0, and the whole name is looked up.
                    val extension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.name.substring(file.name.lastIndexOf(".") + 1))

                    // An unknown MIME type skips the length check, and the file is still handed
                    // on.
                    extension?.let { mimeType ->

                        if (mimeType.startsWith("video/")) {

                            val allowedTime = getMaxUploadDuration(adapter.subscriptionType, adapter.plan)

                            // Only a value strictly above the allowance is refused: with an
                            // allowance of 60, a value of 60 passes and 61 shows the toast.
                            if (limit.element > allowedTime) {
                                Toast.makeText(
                                    holder.itemView.context, com.symero.planyourgramScheduler.R.string.ef_msg_limit_video_long, Toast.LENGTH_LONG
                                ).show()
                                return
                            }
                        }
                    }
                    // Entries that are neither folder nor file are ignored.
                    adapter.chooser.handleFile(file)

                }

            }
        }
    }
}
