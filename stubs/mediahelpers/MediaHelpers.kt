/*
 * Stand-in for the photo editor SDK's media helpers (not served, not in the tree): a format's number or a
 * default, an asset file descriptor as a retriever's or extractor's data source (closed afterwards).
 */
package mediahelpers

import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever

fun MediaFormat.getIntOrDefault(key: String, default: Int): Int =
    if (containsKey(key)) getInteger(key) else default

fun MediaFormat.getLongOrDefault(key: String, default: Long): Long =
    if (containsKey(key)) getLong(key) else default

fun MediaMetadataRetriever.setAssetDataSource(fd: AssetFileDescriptor) = fd.use {
    setDataSource(it.fileDescriptor, it.startOffset, it.length)
}

fun MediaExtractor.setAssetDataSource(fd: AssetFileDescriptor) = fd.use {
    setDataSource(it.fileDescriptor, it.startOffset, it.length)
}
