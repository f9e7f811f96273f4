/*
 * Forwards an activity result Intent, possibly null, to the activity's upload-source parser. As a
 * FunctionAdapter, it takes its equality and hash code from that bound function reference. Two
 * handlers for the same activity therefore compare equal whatever their index.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import kotlin.jvm.internal.FunctionAdapter

class UploadSourceResultHandler(
    private val activity: CreatePageActivity,
    private val index: Int,
) : ActivityResultCallback<Intent?>, FunctionAdapter {

    override fun onActivityResult(result: Intent?) {
        activity.parseUploadSourceData(result)
    }

    override fun getFunctionDelegate(): Function<*> = activity::parseUploadSourceData

    override fun equals(other: Any?): Boolean =
        other is ActivityResultCallback<*> && other is FunctionAdapter &&
            functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()

}
