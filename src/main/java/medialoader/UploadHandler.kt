package medialoader

import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import app.media.preview.IdentifiedItem
import app.media.preview.PhotoMediaPreviewItem
import app.media.preview.UnavailableMediaPreviewItem
import app.media.preview.VideoMediaPreviewItem
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadPermissions
import com.symero.planyourgramScheduler.screens.dialogs.upload.config.UploadContentType
import java.util.concurrent.Executors

/**
 * The upload sheet's media loader: reads the device's newest photos and videos (those the sheet's content
 * type takes) from the media store off the main thread, and hands them to the sheet as preview items, on
 * the main thread. It reads again when the store changes and when the media permissions are answered.
 * Without full access to the media, the list starts with a row that asks for it.
 */
class UploadHandler(
    private val context: Context,
    private val contentType: UploadContentType,
    private val callback: UploadHandlerCallback,
) {
    private val executor = EXECUTOR
    private val mainHandler = Handler(Looper.getMainLooper())

    fun start() = load()

    fun onChange() = load()

    fun onPermissionsResult() = load()

    private fun load() {
        executor.execute {
            val items = readMedia()
            mainHandler.post { callback.onPreviewUpdates(items) }
        }
    }

    private fun granted(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    private fun readMedia(): List<IdentifiedItem> {
        val fullAccess = UploadPermissions.permissions.all(::granted)
        val partialAccess = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
            granted(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        val media = mutableListOf<Pair<Long, IdentifiedItem>>()
        if (fullAccess || partialAccess) {
            if (contentType != UploadContentType.ONLY_VIDEOS) {
                media += query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, video = false)
            }
            if (contentType != UploadContentType.ONLY_PHOTO) {
                media += query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video = true)
            }
        }
        val items = media.sortedByDescending { it.first }.take(MAX_ITEMS).map { it.second }
        return if (fullAccess) items else listOf(UnavailableMediaPreviewItem(UNAVAILABLE_ID)) + items
    }

    /** The store's rows of one kind, each with the time it was added. */
    private fun query(uri: Uri, video: Boolean): List<Pair<Long, IdentifiedItem>> {
        val columns = mutableListOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATE_ADDED,
        )
        if (video) columns += MediaStore.Video.VideoColumns.DURATION
        val cursor = context.contentResolver.query(
            uri, columns.toTypedArray(), null, null, "${MediaStore.MediaColumns.DATE_ADDED} DESC"
        ) ?: return emptyList()
        return cursor.use {
            val result = mutableListOf<Pair<Long, IdentifiedItem>>()
            while (it.moveToNext() && result.size < MAX_ITEMS) {
                val path = it.getString(1) ?: continue
                val id = ContentUris.withAppendedId(uri, it.getLong(0)).toString()
                val size = it.getLong(2)
                val item: IdentifiedItem = if (video) {
                    VideoMediaPreviewItem(id, path, size, false, it.getLong(4))
                } else {
                    PhotoMediaPreviewItem(size, id, path, false)
                }
                result += it.getLong(3) to item
            }
            result
        }
    }

    private companion object {
        const val MAX_ITEMS = 50
        const val UNAVAILABLE_ID = "unavailable"
        val EXECUTOR = Executors.newSingleThreadExecutor()
    }
}
