/*
 * Stand-in for the photo editor SDK's Uri helpers (not served, not in the tree): an app asset's Uri
 * (file:///android_asset/...), a Uri that can be opened (one with a scheme), a Uri's content copied into a
 * file; a content Uri's file path (its _data column), a Uri off the device (http, https), an asset's file
 * descriptor, a Uri written to and read from a parcel as it is.
 */
package ly.img.android.pesdk.utils

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Parcelable
import editor.img.android.SdkContext
import java.io.File

object UriUtils {
    @JvmStatic
    fun isAssetUri(uri: Uri): Boolean = UriFileUtils.isAssetUri(uri)

    @JvmStatic
    fun checkUri(uri: Uri) {
        require(uri == Uri.EMPTY || uri.scheme != null) { "Uri without scheme: $uri" }
    }

    @JvmStatic
    fun copyUriToFile(file: File, uri: Uri) = UriFileUtils.writeUriToFile(file, uri)
}

fun getDataColumn(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? = try {
    context.contentResolver.query(uri, arrayOf("_data"), selection, selectionArgs, null)?.use {
        if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow("_data")) else null
    }
} catch (_: Exception) {
    null
}

val Uri.isCloudUri: Boolean get() = scheme == "http" || scheme == "https"

fun Uri.openAssetFileDescriptor(): AssetFileDescriptor? =
    if (UriUtils.isAssetUri(this)) SdkContext.getContext().assets.openFd(UriFileUtils.assetPath(this)) else
        SdkContext.getContext().contentResolver.openAssetFileDescriptor(this, "r")

fun Uri?.toParcelable(): Parcelable? = this

fun Uri?.fromParcelable(): Uri? = this
