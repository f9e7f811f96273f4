/*
 * Opens an HTTP connection to a media URL, decodes only the image bounds from the response stream,
 * and builds an ImageMetadata with width, height, size in megabytes and MIME type. The whole fetch
 * runs synchronously inside suspendCancellableCoroutine, so the coroutine is resumed before the
 * block returns, and any exception yields null.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page.metadata_retriever

import android.graphics.BitmapFactory
import android.webkit.MimeTypeMap
import java.io.BufferedInputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import metadata.ImageMetadata

internal suspend fun fetchImageMetadata(
    mediaId: Int,
    mediaUrl: String,
): ImageMetadata? {
    return suspendCancellableCoroutine { continuation ->
        var connection: HttpURLConnection? = null
        var inputStream: BufferedInputStream? = null
        try {
            connection = URL(mediaUrl).openConnection() as HttpURLConnection
            connection?.connect()
            inputStream = BufferedInputStream(connection?.inputStream)
            // Create a BitmapFactory.Options object
            val options = BitmapFactory.Options()
            // With bounds-only decoding, decodeStream returns no bitmap and only fills outWidth
            // and outHeight, which stay -1 if the stream can't be decoded.
            options.inJustDecodeBounds = true // Set this to true to get the image dimensions only

            BitmapFactory.decodeStream(inputStream, null, options)


            var mimeType = connection?.contentType
            // A generic binary type from the server is replaced by a guess from the URL's file
            // extension, and that guess may itself be null.
            if (mimeType == "application/octet-stream") {
                val extension = MimeTypeMap.getFileExtensionFromUrl(mediaUrl)
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            }
            // Skips the result if the caller was cancelled during the download.
            if (continuation.isActive) {
                // Content length is in bytes; convert it to megabytes
                val fileSizeMb = connection?.contentLength!!.toDouble() / (1024 * 1024)

                // For example, a content length of 3,145,728 bytes gives 3.0 MB, while an unknown
                // length of -1 gives a size just below zero.
                continuation.resume(
                    ImageMetadata(
                        id = mediaId,
                        width = options.outWidth,
                        height = options.outHeight,
                        sizeMB = fileSizeMb,
                        mimeType = mimeType
                    )
                )
            }
        } catch (e: Exception) {
            if (continuation.isActive) {
                continuation.resume(null)
            }
        } finally {
            // Runs on success and failure alike, so the connection and stream are released after a
            // null result too.
            connection?.disconnect()
            inputStream?.close()
        }
    }
}
