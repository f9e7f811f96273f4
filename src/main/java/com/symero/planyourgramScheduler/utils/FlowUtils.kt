package com.symero.planyourgramScheduler.utils

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.RecyclerView
import com.symero.planyourgramScheduler.PlannApplication
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.source.local.preferences.PersistentPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import kotlin.math.roundToInt

object FlowUtils {

    /** One buffer for getLocationOnScreen on the main thread; read it out before the next call. */
    @JvmField
    val sharedLocation = IntArray(2)

    /** A photo editor panel whose feature the licence lacks is refused. */
    @JvmStatic
    fun throwNotLicensed(feature: editor.img.android.Feature?): Nothing =
        throw SecurityException("Feature $feature is not covered by the licence")

    /** A length in pixels, rounded to whole pixels (the photo editor's preview size). */
    @JvmStatic
    fun toPixels(pixels: Float): Int = Math.round(pixels)

    /** A length rounded to the nearest whole pixel (a row divider's offset while the row moves). */
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()

    /** A time in seconds as whole nanoseconds, rounded to the nearest (the photo editor's settings file). */
    @JvmStatic
    fun toNanoseconds(seconds: Double): Long = Math.round(seconds * 1_000_000_000.0)

    /** An alpha as a whole number, rounded to the nearest and kept within 0..255 (the photo editor's overlays). */
    @JvmStatic
    fun toAlpha(value: Float): Int = value.roundToInt().coerceIn(0, 255)

    /** A float entry as a whole number, rounded to the nearest (the photo editor's int attributes). */
    @JvmStatic
    fun floatToInt(value: Float): Int = value.roundToInt()

    /** An animator's tick as the float the photo editor's number animators hand on. */
    @JvmStatic
    fun convertAnimatedValue(value: Double): Float = value.toFloat()

    /** An animator's tick rounded to a whole number (the photo editor's whole-number animators). */
    @JvmStatic
    fun convertAnimatedWholeValue(value: Double): Long = Math.round(value)

    /** A cold flow whose values the block sends from callbacks until it is closed. */
    fun <T> producerFlow(block: suspend ProducerScope<T>.() -> Unit): Flow<T> = callbackFlow(block)

    /** "preText linkedText", with the span over linkedText only. */
    fun createLinkedText(clickableSpan: ClickableSpan, preText: String, linkedText: String): SpannableString {
        val text = SpannableString("$preText $linkedText")
        text.setSpan(clickableSpan, text.length - linkedText.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    /** 0 without a connected network, 1 on Wi-Fi, 2 on any other network. */
    @JvmStatic
    fun networkStatus(context: Context): Int {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val info = manager?.activeNetworkInfo
        if (info == null || !info.isConnected) return 0
        return if (info.type == ConnectivityManager.TYPE_WIFI) 1 else 2
    }

    /** Time the in-app review flow was last launched (ReviewFlowInfoCallback). */
    @JvmStatic
    var lastLaunchTime: Long = 0L

    /**
     * The app's own rate dialog is due until its question is answered: either answer marks the app
     * reviewed (ReviewRepository.performReviewAction), and a new app version asks again.
     */
    @JvmStatic
    fun shouldShowRateDialog(context: Context): Boolean =
        !PersistentPreferences(context.applicationContext as PlannApplication).isAppReviewed

    /** Google Play's in-app review over the context's screen; where Play can't serve it, nothing opens. */
    @JvmStatic
    fun openRatePrompt(context: Context) {
        (context as? Activity)?.let { ReviewUtils.startReviewFlow(it) {} }
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = networkStatus(context) != 0

    @JvmStatic
    fun isOnline(context: Context): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun isConnected(context: Context): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun isAvailable(context: Context): Boolean = isNetworkAvailable(context)

    /** The "check your internet connection" toast. */
    @JvmStatic
    fun showNoNetworkMessage(context: Context) {
        Toast.makeText(context, R.string.check_internet_connection, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun offlineToast(context: Context) = showNoNetworkMessage(context)

    @JvmStatic
    fun showNoConnectionToast(context: Context) = showNoNetworkMessage(context)

    @JvmStatic
    fun showUnavailableMessage(context: Context) = showNoNetworkMessage(context)

    /** A drag that reorders a grid saves the order on the server: it needs the network (GridTouchCallback). */
    @JvmStatic
    fun isReorderAllowed(context: Context): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun onReorderDenied(context: Context) = showNoNetworkMessage(context)

    /** A reminder is not shown while the app's notifications are turned off. */
    @JvmStatic
    fun shouldSkipReminder(context: Context): Boolean =
        !NotificationManagerCompat.from(context).areNotificationsEnabled()

    @JvmStatic
    fun getContext(holder: RecyclerView.ViewHolder): Context = holder.itemView.context

    @JvmStatic
    fun getViewContext(holder: RecyclerView.ViewHolder): Context = holder.itemView.context

    @JvmStatic
    fun getFullName(firstName: String?, lastName: String?): String =
        listOfNotNull(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")

    /** The first letters of the first and last name, upper-case. */
    @JvmStatic
    fun getInitials(firstName: String?, lastName: String?): String =
        listOfNotNull(firstName, lastName).mapNotNull { it.trim().firstOrNull()?.uppercaseChar() }.joinToString("")

    @JvmStatic
    fun compareLongs(a: Long, b: Long): Int = a.compareTo(b)

    /** RecyclerView payloads, with payloads merged into lists taken out of them, in order. */
    @JvmStatic
    fun flatten(payloads: Iterable<*>): List<Any?> =
        payloads.flatMap { if (it is Iterable<*>) it.toList() else listOf(it) }

    @JvmStatic
    fun iterate(payloads: Iterable<*>): List<Any?> = flatten(payloads)

    @JvmStatic
    fun asIterable(payloads: Iterable<*>): List<Any?> = flatten(payloads)

    @JvmStatic
    fun toIterable(payloads: Iterable<*>): List<Any?> = flatten(payloads)

    @JvmStatic
    fun toList(payloads: Iterable<*>): List<Any?> = flatten(payloads)

    @JvmStatic
    fun unpackPayloads(payloads: Iterable<*>): List<Any?> = flatten(payloads)

    suspend fun <T> collect(flow: Flow<T>) = flow.collect()

    suspend fun <T> collectAll(flow: Flow<T>) = flow.collect()

    suspend fun <T> collectFlow(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collect { action(it) }

    suspend fun <T> collectValues(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collect { action(it) }

    suspend fun <T> collectLatest(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collectLatest(action)

    suspend fun <T> collectPagingData(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collectLatest(action)

    fun <T1, T2, T3, R> combine(
        flow1: Flow<T1>, flow2: Flow<T2>, flow3: Flow<T3>, transform: suspend (T1, T2, T3) -> R
    ): Flow<R> = kotlinx.coroutines.flow.combine(flow1, flow2, flow3, transform)

    fun <T> flowOn(flow: Flow<T>, dispatcher: CoroutineDispatcher): Flow<T> = flow.flowOn(dispatcher)

    fun <T> flowOnDispatcher(flow: Flow<T>, dispatcher: CoroutineDispatcher): Flow<T> = flow.flowOn(dispatcher)

    fun <T> withDispatcher(flow: Flow<T>, dispatcher: CoroutineDispatcher): Flow<T> = flow.flowOn(dispatcher)

    fun <T> distinctUntilChanged(previousFlow: Flow<T>): Flow<T> = previousFlow.distinctUntilChanged()

    fun <T> flowOfValue(value: T): Flow<T> = flowOf(value)

    fun <T> mergeFlows(flows: Iterable<Flow<T>>): Flow<T> = flows.merge()

    suspend fun <T> emitAll(flow: Flow<T>, collector: FlowCollector<T>) = collector.emitAll(flow)
}

/**
 * The upload service is started once containers are made for all stored uploads, while the device is online;
 * offline, the uploads stay stored until the connection check starts the container service again.
 */
fun Context.shouldStartUploadService(): Boolean = FlowUtils.isNetworkAvailable(this)
