/*
 * Opens a MediaMuxer that writes to a Uri and finishes the output. On Android O and later it
 * writes straight to a read-write descriptor from the content resolver. On older versions the Uri
 * is turned into a file path. When no path is found, output goes to a temp file that b() later
 * copies into the Uri and deletes. Callers register tracks with a(), write samples with c(), and
 * call b() once at the end.
 */
package ly.img.android.pesdk.backend.encoder.video

import android.content.ContentUris
import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log

import com.symero.planyourgramScheduler.widgets.WidgetHelper

import editor.img.android.SdkContext
import ly.img.android.pesdk.utils.getDataColumn

import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer

import kotlin.text.Regex

class d_2(val a_3: Uri, format: Int) {
    /**
     * e counts the tracks added through a(), and the muxer starts once it equals the size of f.
     */
    var e = 0
    val f = ArrayList<MediaFormat>()
    /**
     * This is non-null only in copy mode, when output goes to a temp file instead of the Uri.
     */
    var b: File? = null
    private var g: ParcelFileDescriptor? = null

    @Volatile
    var d = false
    val c: MediaMuxer

    fun a(mediaFormat: MediaFormat): Int {
        try {
            // MediaMuxer accepts addTrack only before start(), so start() waits until the count of
            // added tracks matches f.size.
            val index = c.addTrack(mediaFormat)
            e++
            if (e == f.size) {
                c.start()
                d = true
            }
            return index
        } catch (e: IllegalStateException) {
            throw IllegalStateException()
        }
    }

    /**
     * Stops and releases the muxer, then copies any temp file into the target Uri and deletes it.
     * Any exception is logged and swallowed; the temp file is deleted either way.
     */
    fun b() {
        // The file is read into a local once, so the finally block deletes the same file that was
        // copied.
        val file = b
        try {
            try {
                c.stop()
            } finally {
                // release() and closing the descriptor sit in finally, so both run even when
                // stop() throws.
                c.release()
                g?.close()
            }
            if (file != null) {
                val output = WidgetHelper.openOutputStream(a_3)
                output.use { out ->
                    FileInputStream(file).use { input ->
                        input.copyTo(out!!)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("MediaMuxer", "Finishing the output failed.", e)
        } finally {
            file?.delete()
        }
    }

    /**
     * Any write failure is printed and rethrown as a plain IllegalStateException, so callers only
     * ever see that type.
     */
    fun c(trackIndex: Int, bufferInfo: MediaCodec.BufferInfo, byteBuf: ByteBuffer) {
        try {
            c.writeSampleData(trackIndex, byteBuf, bufferInfo)
        } catch (e: Exception) {
            e.printStackTrace()
            throw IllegalStateException()
        }
    }

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            g = SdkContext.getContext().contentResolver.openFileDescriptor(a_3, "rw")
            val descriptor = g?.fileDescriptor
            // A null descriptor makes checkNotNull throw IllegalStateException, and no muxer is
            // built.
            checkNotNull(descriptor)
            c = MediaMuxer(descriptor!!, format)
        } else {
            val context = SdkContext.getContext()
            var path: String? = null
            if (DocumentsContract.isDocumentUri(context, a_3)) {
                path = when (a_3.authority) {
                    "com.android.externalstorage.documents" -> {
                        val docId = DocumentsContract.getDocumentId(a_3)
                        // An id such as "primary:Movies/out.mp4" maps to the external storage root
                        // plus "/Movies/out.mp4". Other volumes leave the path null, which leads
                        // to copy mode.
                        val split = docId.split(":")
                        if ("primary".equals(split[0], ignoreCase = true)) {
                            Environment.getExternalStorageDirectory().toString() + File.separator + split[1]
                        } else {
                            null
                        }
                    }
                    "com.android.providers.downloads.documents" -> {
                        val documentId = DocumentsContract.getDocumentId(a_3)
                        // A download id that is not numeric leaves the path null.
                        documentId.toLongOrNull()?.let { id ->
                            val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id)
                            getDataColumn(context, contentUri, null, null)
                        }
                    }
                    "com.android.providers.media.documents" -> {
                        val docId = DocumentsContract.getDocumentId(a_3)
                        // An id such as "video:42" queries the video collection with _id = 42. A
                        // type other than image, video or audio throws IllegalArgumentException.
                        val split = Regex(":").split(docId, 0)
                        val contentUri = split[0].let { type ->
                            when (type) {
                                "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                                else -> throw IllegalArgumentException("Type not supported.")
                            }
                        }
                        getDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
                    }
                    else -> null
                }
            } else {
                // Outside documents, file and scheme-less Uris use their path, content Uris go
                // through the data column lookup, and other schemes give null.
                path = when {
                    "file".equals(a_3.scheme, ignoreCase = true) -> a_3.path
                    "content".equals(a_3.scheme, ignoreCase = true) -> getDataColumn(context, a_3, null, null)
                    a_3.scheme == null -> a_3.path
                    else -> null
                }
            }
            // A null path switches to copy mode, with a temp file named video_ and the default
            // .tmp suffix.
            if (path == null) {
                Log.e("MediaMuxer", "No write permission. The copy mode is active now and export needs more time.")
                b = File.createTempFile("video_", null)
                c = MediaMuxer(b!!.path, format)
            } else {
                // Any existing file at the path is deleted before the muxer opens it.
                File(path).delete()
                c = MediaMuxer(path, format)
            }
        }
    }
}
