package com.symero.planyourgramScheduler.widgets

import android.net.Uri
import editor.img.android.SdkContext
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Opens where an export is written: a file Uri as its file, any other through the content resolver.
 */
object WidgetHelper {
    @JvmStatic
    fun openOutputStream(uri: Uri): OutputStream? =
            if (uri.scheme == "file") FileOutputStream(File(uri.path!!))
            else SdkContext.getContext().contentResolver.openOutputStream(uri)
}

/** The JPEG saver's name for the same. */
fun Uri.toOutputStream(): OutputStream? = WidgetHelper.openOutputStream(this)
