package com.symero.planyourgramScheduler.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.symero.planyourgramScheduler.R
import androidx.core.view.doOnLayout
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.suspendCancellableCoroutine

/** Suspends until the view has been laid out (at once when it already is). */
suspend fun View.awaitLaidOut() {
    if (isLaidOut) return
    suspendCancellableCoroutine { continuation -> doOnLayout { if (continuation.isActive) continuation.resumeWith(Result.success(Unit)) } }
}

/** The events after the first [skip] ones. */
fun <T> Flow<T>.filterEvents(skip: Int): Flow<T> = drop(skip)

/** Opens a mail draft to [to] in the user's mail app. */
fun Context.sendEmail(to: String, subject: String, body: String) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
        .putExtra(Intent.EXTRA_SUBJECT, subject)
        .putExtra(Intent.EXTRA_TEXT, body)
    startActivity(Intent.createChooser(intent, null))
}

/** Loads [url] into the view (cropped to fill it when [crop]); [placeholder] shows while loading and when there is no image. */
fun ImageView.loadImageWithOptions(url: String?, crop: Boolean = false, placeholder: Int = R.drawable.ic_empty_container) {
    val request = Glide.with(context).load(url).placeholder(placeholder).error(placeholder).fallback(placeholder)
    (if (crop) request.centerCrop() else request).into(this)
}

/** A server timestamp (UTC) as the date and time it is in [timezone] (the device's when null). */
fun formatPostDate(timestamp: String, timezone: String?): String =
    DateTimeUtils.reformatDate(timestamp, "EEE, d MMM h:mm a", DateTimeUtils.getTimeZoneOrDefault(timezone))

/** This many density-independent pixels in pixels. */
val Int.dp: Int get() = DensityUtils.dp(this)

/** The first fragment of this manager, or of a fragment's children below it, that is a [type]. */
fun <T> FragmentManager.findFragment(type: Class<T>): T? = fragments.firstNotNullOfOrNull {
    if (type.isInstance(it)) type.cast(it) else it.childFragmentManager.findFragment(type)
}

/** Whether the activity is still shown: neither finishing nor destroyed. */
fun Activity.isActive(): Boolean = !isFinishing && !isDestroyed
