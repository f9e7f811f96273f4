/*
 * Extension helpers for the create-page screen. They read draft media from a MediaItemAdapter,
 * test MediaContainer contents, validate URLs and schedule times, and configure switches,
 * checkboxes, counter views and share intents. onTouchToggle turns switch touches into a
 * debounced, lifecycle-bound flow that reports role or limitation problems.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page._utils

import app.createpage.adapter.MediaItemAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.model.media.MediaContainerKt.getMediasCount
import com.symero.planyourgramScheduler.utils.DateTimeUtils
import com.symero.planyourgramScheduler.utils.MediaUtils
import androidx.core.content.ContextCompat
import draft.media.DraftMedia
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Only DraftMedia entries of currentList count, so the count and emptiness checks built on this
 * ignore other item types.
 */
val MediaItemAdapter.containers get() = currentList.filterIsInstance<DraftMedia>()
val MediaItemAdapter.hasCheckedItems get() = containers.any(DraftMedia::isVideoRes)
val MediaItemAdapter.containersCount get() = containers.size
/**
 * Counts characters without leading or trailing whitespace, so "  ab " gives 2 and null gives 0.
 */
val Editable?.length get() = if (this == null) 0 else TextUtils.getTrimmedLength(toString())
val AppCompatEditText.text get() = text.toString()

// Returns true when caption, strategy or schedule time differ
fun areContentsTheSame(oldContainer: MediaContainer?, newContainer: MediaContainer?) =
    !(oldContainer?.caption.orEmpty() == newContainer?.caption.orEmpty() &&
        oldContainer?.strategy == newContainer?.strategy &&
        oldContainer?.scheduledFor.orEmpty() == newContainer?.scheduledFor.orEmpty())

/**
 * A whitespace-only caption or comment is not null-or-empty, so it makes the container non-empty.
 */
fun isEmptyContainer(container: MediaContainer) =
    container.caption.isNullOrEmpty() &&
        getMediasCount(container) == 0 &&
        container.strategy == null &&
        container.comment.isNullOrEmpty()

fun MediaItemAdapter.isEmptyList() = containersCount == 0

fun isValidUrl(url: String): Boolean {
    when {
        isUrl(url) -> return true

        url.startsWith("https://") -> {
            Regex("(?:[a-z0-9](?:[a-z0-9-]{0,61}[a-z0-9])?\\.)+[a-z0-9][a-z0-9-]{0,61}[a-z0-9]")
                .find(url.substring(8))
                .also { return it != null }
        }

        url.startsWith("http://") -> {
            Regex("(?:[a-z0-9](?:[a-z0-9-]{0,61}[a-z0-9])?\\.)+[a-z0-9][a-z0-9-]{0,61}[a-z0-9]")
                .find(url.substring(7))
                .also { return it != null }
        }

        else -> return false
    }
}

/**
 * A null time counts as later than now. Otherwise the time converted into the zone must exceed the
 * current time there by more than 100 in the units of time.
 */
fun String?.isScheduledAfter(timezone: String) = if (this == null) {
    true
} else {
    DateTimeUtils.parseNowInZone(timezone).time + 100 < DateTimeUtils.convertTimeZone(this, timezone).time
}

@SuppressLint("ClickableViewAccessibility")
fun View.blockTouches(isEditor: Boolean) {
    setOnTouchListener(
        KeyboardDismissTouchListener(isEditor, this)
    )
}

fun SwitchCompat.onTouchToggle(
    lifecycle: Lifecycle,
    isEditor: Boolean,
    hasLimitations: Boolean,
    onLimitation: () -> Unit
) = callbackFlow<SwitchCompat> {
    // Returning true consumes the touch, so the switch does not toggle for non-editors or when
    // limitations apply. Each ACTION_DOWN is still emitted.
    setOnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_DOWN) trySend(this@onTouchToggle)
        isEditor.not() || hasLimitations
    }

    awaitClose {
        setOnTouchListener(null)
    }
}
    .debounce(200)
    .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
    .onEach {
        // Only the last tap of a burst within 200 ms reaches here, and only while RESUMED. An
        // editor without limitations gets no reaction.
        if (!isEditor) {
            MediaUtils.showInvalidRoleToast(context)
        } else if (hasLimitations) {
            onLimitation()
        }
    }.launchIn(lifecycle.coroutineScope)

fun SwitchCompat.onTouchToggle(
    lifecycle: Lifecycle,
    isEditor: Boolean
) {
    onTouchToggle(lifecycle, isEditor, false) { }
}

/**
 * Empty input counts as a URL here, which lets isValidUrl accept a blank field.
 */
fun isUrl(url: String) = url == "https://" || url == "http://" || url.isEmpty()

fun AppCompatCheckBox.setStoryDisabled(value: Boolean) {
    isEnabled = value.not()
    if (value) {
        setTextColor(ContextCompat.getColor(context, R.color.colorPrimary_alpha_75))
        isChecked = false
    } else {
        setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
    }
}

/**
 * The limit is 30 for either LinkedIn network or any non-STORY type, and 10 otherwise, so a STORY
 * elsewhere with 12 shows "12/10" in red.
 */
fun TextView.setCounterText(containerType: ContainerType, socialNetwork: String?, textLength: Int) {
    val isStoryAndNoLinkedIn = socialNetwork == "LINKEDIN_PAGES"
            || socialNetwork == "LINKEDIN_PERSONAL"
            || containerType != ContainerType.STORY
    val maxQty = if (isStoryAndNoLinkedIn) 30 else 10
    text = "$textLength/$maxQty"
    setTextColor(
        ContextCompat.getColor(context, if (textLength > maxQty) R.color.red else R.color.colorPrimaryDark)
    )
}

fun TextView.setCounterText(count: Int, limit: Int) {
    text = "$count/$limit"
    setTextColor(ContextCompat.getColor(context, if (count > limit) R.color.red else R.color.colorPrimaryDark))
}

fun Intent.grantSharePermission(packageName: String?, uri: Uri, activity: Activity) {
    val mimeType = MediaUtils.getMimeType(activity, uri)
    `package` = packageName
    // This replaces any flags already on the intent, and grantUriPermission below also grants read
    // access to the named package directly.
    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    setDataAndType(uri, mimeType)
    putExtra(Intent.EXTRA_STREAM, uri)
    activity.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
}
