/*
 * Forwards an activity result to one of two hosts chosen by kind: kinds 0 to 3 pass the result
 * Intent to MainActivity.handleIntentExtras, and any other kind returns the picked Uri from a
 * PhotoPickerActivity and closes it. getFunctionDelegate describes the matching host method as a
 * function reference, and equals and hashCode are both built on that reference so they stay
 * consistent.
 */
package com.symero.planyourgramScheduler.screens.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import com.instabug.common.photopicker.PhotoPickerActivity
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

class ActivityResultForwarder(
    val host: ComponentActivity,
    val kind: Int,
) : ActivityResultCallback<Any?>, FunctionAdapter {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            // The host must be a MainActivity and the result an Intent or null, or the casts throw
            // ClassCastException.
            0, 1, 2, 3 -> MainActivity.handleIntentExtras(host as MainActivity, result as Intent?)
            // Hands the picked Uri back to the caller and closes the picker
            else -> (host as PhotoPickerActivity).apply {
                setResult(Activity.RESULT_OK, Intent().setData(result as Uri?))
                finish()
            }
        }
    }

    override fun getFunctionDelegate(): Function<*> =
        when (kind) {
            0, 1, 2, 3 -> FunctionReferenceImpl(
                1,
                host as MainActivity,
                MainActivity::class.java,
                "parseUploadSourceData",
                "parseUploadSourceData(Landroid/content/Intent;)V",
                0
            )
            else -> FunctionReferenceImpl(
                1,
                host as PhotoPickerActivity,
                PhotoPickerActivity::class.java,
                "onUriReady",
                "onUriReady(Landroid/net/Uri;)V",
                0
            )
        }

    /**
     * Equality compares delegates, so forwarders for the same host in the same branch match even
     * when their kinds differ, for example kinds 0 and 3.
     */
    override fun equals(other: Any?): Boolean =
        if (other is ActivityResultCallback<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
