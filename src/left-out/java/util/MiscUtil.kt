/*
 * Static helpers share one companion object, and two lazily cached fields hold shared state.
 * collectMentions turns HTML-escaped mention spans into "@name" text and gives (id, start, end)
 * triples, which applyMentionHighlights turns into background spans. replaceHighlightedMention
 * works the other way: it turns those highlighted spans back into escaped span markup.
 * reportShortcutUsage relies on loadShortcutListeners to find and cache the app's shortcut
 * listeners once per process. The rest are standalone checks, searches, set builders and
 * conversions.
 */
package util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutManager
import android.graphics.Shader
import android.os.Build
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import androidx.camera.camera2.internal.r1_2
import androidx.compose.ui.graphics.d1_2
import androidx.compose.ui.graphics.e0_2
import androidx.compose.ui.graphics.q_2
import androidx.compose.ui.graphics.r_2
import androidx.compose.ui.graphics.vector.e_2
import androidx.core.content.pm.ShortcutInfoChangeListener
import checks.Arguments
import coil.f_2
import encoding.Decoder
import encoding.Encoder
import app.handler.MultiTypeHandler
import helpers.ToastUtils
import http.HttpParameters
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import unnamed.throwIfNotNull
import java.util.Collections

abstract class MiscUtil {
    companion object {
        @Volatile
        @JvmField
        var sShortcutSaver: CreateBrandViewModelImpl? = null

        /**
         * Stays null until loadShortcutListeners first runs, then holds the list it built, which
         * may be empty.
         */
        @Volatile
        @JvmField
        var shortcutListeners: ArrayList<Any?>? = null

        @JvmField
        var vectorc: e_2? = null

        /**
         * Zero-length arrays have no elements to change, so one shared instance can stand in for
         * every empty result.
         */
        @JvmField
        val EmptyInts = IntArray(0)

        @JvmField
        val EmptyLongs = LongArray(0)

        @JvmField
        val EmptyArray = arrayOfNulls<Any?>(0)

        /**
         * Invokes the no-argument method named by the handler on [target]; failures are passed to the
         * handler's error callback and yield null.
         */
        @JvmStatic
        fun invokeNoArgMethod(handler: MultiTypeHandler, target: Any): Any? {
            // getMethod finds only public methods, inherited ones included. The cast of primary to
            // String is inside runCatching, so a wrong type reaches the error callback like any
            // other failure.
            val result = runCatching { target.javaClass.getMethod(handler.primary as String).invoke(target) }
            @Suppress("UNCHECKED_CAST")
            val onError = handler.secondary as ((Throwable) -> Unit)?
            return result
                .onFailure { onError!!.invoke(it) }
                .getOrNull()
        }

        @JvmStatic
        fun requireJsonEncoder(encoder: Encoder) {
            // The cast result is thrown away. Only the type check matters, and the function
            // returns nothing on success.
            encoder as? JsonEncoder
                ?: throw IllegalStateException("This serializer can be used only with Json format." +
                "Expected Encoder to be JsonEncoder, got ${encoder::class}"
            )
        }

        /**
         * Returns the same object typed as JsonDecoder so callers can use Json-specific reads.
         */
        @JvmStatic
        fun requireJsonDecoder(decoder: Decoder): JsonDecoder =
            decoder as? JsonDecoder ?: throw IllegalStateException("This serializer can be used only with Json format." +
                    "Expected Decoder to be JsonDecoder, got ${decoder::class}")

        // Returns the index of x, or the inverted insertion point when it is absent.
        @JvmStatic
        fun binarySearchInt(size: Int, x: Int, array: IntArray): Int {
            // Only the first size elements are searched, and they must be sorted in ascending
            // order. Example for [2,5,9] with x=6: mid=1 gives 5<6, so lo=2; mid=2 gives 9>6, so
            // hi=1; the loop ends and the method returns 2.inv() = -3.
            var lo = 0
            var hi = size - 1
            while (lo <= hi) {
                // Infix ushr binds more loosely than +, so this is (lo + hi) ushr 1. The unsigned
                // shift keeps the midpoint correct even when the sum overflows Int.
                val mid = lo + hi ushr 1
                val x_at_mid = array[mid]
                if (x_at_mid < x) {
                    lo = mid + 1
                } else if (x_at_mid > x) {
                    hi = mid - 1
                } else {
                    return mid // key found
                }
            }
            // Inverting makes every miss negative, so insertion point 0 becomes -1 and cannot be
            // confused with a hit at index 0. The caller gets the point back with inv().
            return lo.inv() // not found
        }

        // Returns the index of value, or the inverted insertion point when it is absent.
        @JvmStatic
        fun binarySearchLong(key: LongArray, size: Int, value: Long): Int {
            // Same contract as binarySearchInt, but the array comes first and the size second.
            var lo = 0
            var hi = size - 1
            while (lo <= hi) {
                val mid = lo + hi ushr 1
                val midVal = key[mid]
                if (midVal < value) {
                    lo = mid + 1
                } else if (midVal > value) {
                    hi = mid - 1
                } else {
                    return mid // value found
                }
            }
            return lo.inv() // value not present
        }

        /**
         * Strips mention markup from [htmlText], keeping the "@name" text, and records each mention id
         * with its start and end index in the stripped text.
         */
        @JvmStatic
        fun collectMentions(htmlText: String, mentions: ArrayList<Triple<String, Int, Int>>): String {
            // Matches escaped markup (&lt;, &gt;, &quot;), not raw tags. Each call strips one
            // span, and recursion handles the rest.
            val startIndex = htmlText.indexOf("&lt;span")
            if (startIndex == -1) return htmlText

            var mentionId: String? = null

            val pattern = "data-mention-id=&quot;(.+?)&quot;"
            // find scans the whole text, so the id is the first data-mention-id still present. The
            // lazy group stops at the first closing &quot;.
            val match = Regex(pattern).find(htmlText)
            mentionId = match?.groupValues?.getOrNull(1)

            val mentionStart = htmlText.indexOf("&gt;@")
            // Inside recursion, an early return gives back the partly stripped text, and mentions
            // recorded earlier stay in the list.
            if (mentionStart == -1) return htmlText

            // "&gt;@".lastIndex is 4, so the removal ends just before the '@'. The opening tag
            // goes and "@name" stays, starting at startIndex.
            val mentionTotal = htmlText.removeRange(startIndex until "&gt;@".lastIndex + mentionStart)

            // This index is taken in the stripped text, so it is where "@name" ends. For
            // "a&lt;span x&gt;@bo&lt;/span&gt;" the opening tag is cut to leave
            // "a@bo&lt;/span&gt;", which gives start 1 and end 4, spanning "@bo".
            val endIndex = mentionTotal.indexOf("&lt;/span&gt;")
            if (endIndex == -1) return htmlText

            val updatedHtml = mentionTotal.removeRange(endIndex until endIndex + "&lt;/span&gt;".length)

            // A span without an id is still stripped, but nothing is recorded for it.
            mentionId?.let { mentions.add(Triple(it, startIndex, endIndex)) }
            // Recursion ends once no "&lt;span" remains or a marker is missing.
            return collectMentions(updatedHtml, mentions)
        }

        /**
         * Replaces the earliest highlighted span with mention markup using the first id of [replaceList],
         * then repeats with the remaining ids.
         */
        @JvmStatic
        fun replaceHighlightedMention(editable: Editable?, replaceList: List<String>): Editable? {
            // Finds the highlight span that starts earliest. When starts are equal, the span met
            // first is kept.
            var highest = Int.MAX_VALUE
            var item: BackgroundColorSpan? = null

            if (editable != null) {
                val spans = editable.getSpans(0, editable.length, BackgroundColorSpan::class.java)
                if (spans != null && spans.isNotEmpty()) {
                    for ((index, span) in spans.withIndex()) {
                        val start = editable.getSpanStart(span)
                        if (index == 0) {
                            highest = start
                            item = span
                        } else if (highest > start) {
                            highest = start
                            item = span
                        }
                    }
                }
            }

            val earliest = item
            // With no editable or no highlight span, the input comes back untouched.
            if (earliest == null || editable == null) return editable

            val start = editable.getSpanStart(earliest)
            val end = editable.getSpanEnd(earliest)
            val replacement = replaceList.firstOrNull()
            val mentionText = editable.subSequence(start, end)
            // The span is removed before replacing, so the new markup carries no highlight and the
            // next recursion finds the next span.
            editable.removeSpan(earliest)
            // Editable.replace returns the same Editable, so result and editable point to one
            // object.
            var result: Editable? = editable.replace(
                start, end, String.format(
                    "&lt;span contenteditable=&quot;false&quot; data-mention-id=&quot;%s&quot; class=&quot;username&quot;&gt;%s&lt;/span&gt;",
                    replacement ?: -1,
                    mentionText
                )
            )
            // Each level drops one id. The call made with an empty list still converts one span
            // and then stops.
            if (replaceList.isNotEmpty()) {
                result = replaceHighlightedMention(result, replaceList.drop(1))
            }
            return result
        }

        /**
         * Takes the triples from collectMentions. Exclusive-exclusive spans do not grow when text
         * is typed at their edges. The id part of each triple is not used.
         */
        @JvmStatic
        fun applyMentionHighlights(
            spannableString: SpannableString, highlightColor: Int,
            mentions: java.util.ArrayList<Triple<String, Int, Int>>
        ) {
            for (mention in mentions) {
                val (mentionId, startIndex, endIndex) = mention
                spannableString.setSpan(BackgroundColorSpan(highlightColor), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        /**
         * A Long stored under the connection-manager key wins. Otherwise the int connection
         * timeout is used, with 0 when it is absent.
         */
        @JvmStatic
        fun getConnectionManagerTimeout(params: HttpParameters): Long {
            Arguments.notNull(params, "HTTP parameters")
            val timeout = params.getParameter("http.conn-manager.timeout") as Long?
            return timeout ?: params.getIntParameter("http.connection.timeout", 0).toLong()
        }

        @JvmStatic
        fun loadShortcutListeners(context: Context): List<Any?>? {
            // The build is not synchronized. The re-check before storing keeps a list that another
            // caller stored in the meantime.
            if (shortcutListeners == null) {
                val listeners = ArrayList<Any?>()
                val packageManager = context.packageManager
                // Only activities in this app's own package that declare this action are queried.
                // Their meta-data names the listener class.
                val intent = Intent("androidx.core.content.pm.SHORTCUT_LISTENER")
                intent.setPackage(context.packageName)
                val infoList = packageManager.queryIntentActivities(
                    intent,
                    PackageManager.GET_META_DATA
                )
                for (info in infoList) {
                    val activityInfo = info.activityInfo ?: continue
                    val metaData = activityInfo.metaData ?: continue
                    val className = metaData.getString("androidx.core.content.pm.shortcut_listener_impl") ?: continue
                    try {
                        // initialize=false puts off static initialization until getInstance is
                        // called.
                        val clazz = Class.forName(className, false, MiscUtil::class.java.classLoader)
                        val getInstance = clazz.getMethod("getInstance", Context::class.java)
                        // A result that is not a ShortcutInfoChangeListener fails the cast and is
                        // skipped by the catch below.
                        listeners.add(getInstance.invoke(null, context) as ShortcutInfoChangeListener)
                    } catch (e: Exception) {
                        // ignored
                    }
                }
                if (shortcutListeners == null) {
                    shortcutListeners = listeners
                }
            }
            return shortcutListeners
        }

        @JvmStatic
        fun getShortcutSaver(context: Context?): CreateBrandViewModelImpl? {
            // If the class is missing or getInstance fails, a default instance is created, so this
            // method returns non-null once it completes.
            if (sShortcutSaver == null) {
                try {
                    val clazz =
                        Class.forName(
                            "androidx.sharetarget.ShortcutInfoCompatSaverImpl",
                            false,
                            MiscUtil::class.java.classLoader
                        )
                    val getInstance = clazz.getMethod("getInstance", Context::class.java)
                    // invoke with a null receiver calls getInstance as a static method.
                    sShortcutSaver = getInstance.invoke(null, context) as CreateBrandViewModelImpl?
                } catch (e: Exception) {
                    /* Do nothing */
                }

                if (sShortcutSaver == null) {
                    sShortcutSaver = CreateBrandViewModelImpl()
                }
            }
            return sShortcutSaver
        }

        @JvmStatic
        fun reportShortcutUsage(context: Context, shortcutId: String) {
            // ShortcutManager exists from API 25. Below that, only the discovered listeners are
            // told about the usage.
            if (Build.VERSION.SDK_INT >= 25) {
                context.getSystemService(ShortcutManager::class.java).reportShortcutUsed(shortcutId)
            }
            // loadShortcutListeners adds only ShortcutInfoChangeListener instances, so the cast
            // below holds for each element.
            val iterator = loadShortcutListeners(context)!!.iterator()
            while (iterator.hasNext()) {
                (iterator.next() as ShortcutInfoChangeListener).onShortcutUsageReported(Collections.singletonList(shortcutId))
            }
        }

        /**
         * Creates a [HashSet] holding the given elements.
         */
        @JvmStatic
        fun newHashSetOf(vararg elements: Any?): HashSet<Any?> =
            elements.toCollection(HashSet<Any?>(ToastUtils.mapCapacity(elements.size)))

        /**
         * Creates a [LinkedHashSet] holding the given elements in their given order.
         */
        @JvmStatic
        fun newLinkedSetOf(vararg elements: Any?): Set<Any?> =
            LinkedHashSet<Any?>(ToastUtils.mapCapacity(elements.size)).also { it.addAll(elements) }

        /**
         * Returns an immutable set containing only [set].
         */
        @JvmStatic
        fun singletonSet(set: Any?): Set<Any?> {
            val singleton = Collections.singleton(set)
            return singleton
        }

        // A shader takes precedence; otherwise a non-zero color gives a solid brush.
        @JvmStatic
        fun toBrush(brush: r1_2): q_2? {
            val shader = brush.d as Shader?
            return if (shader != null || brush.c != 0) {
                if (shader != null) r_2(shader) else d1_2(e0_2.c(brush.c))
            } else {
                null
            }
        }

        // Returns null when the factory needs a class that is missing at runtime.
        @JvmStatic
        fun invokeIgnoringMissingClass(factory: f_2): Any? {
            var result: Any? = null
            try {
                // Only NoClassDefFoundError is swallowed. Every other throwable from the factory
                // still propagates.
                result = factory.invoke()
            } catch (e: NoClassDefFoundError) {
                // ignored
            }
            return result
        }

        @JvmStatic
        fun ensureClassNameNotEmpty(marker: kotlin.jvm.internal.h_2) {
            if (kotlin.jvm.internal.h_2::class.toString().isEmpty()) {
                throw NoClassDefFoundError()
            }
        }
    }
}
