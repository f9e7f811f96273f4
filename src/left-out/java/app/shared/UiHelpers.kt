/*
 * Groups static helpers for a Compose and Android app in the companion object of an abstract
 * class. The image path runs from asyncImageWithDefaults, which fills in default arguments and
 * builds the state, through asyncImage, which builds the request and painter, into
 * contentPainterLayout, which emits the layout node. Each of these three methods packs its
 * parameters' change flags into an Int before passing them on. toContentValues feeds
 * updateSurveyInteraction, which writes one survey row inside a transaction. The remaining members
 * are stateless conversions, feature-flag reads and a subscription-tier mapping.
 */
package app.shared

import android.content.ContentValues
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.pager.k_2
import androidx.compose.material3.x1_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.p1_2
import androidx.compose.runtime.w1_2
import androidx.compose.runtime.w_2
import androidx.compose.ui.c_2
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.l_2
import androidx.compose.ui.layout.i_2
import androidx.compose.ui.o_2
import androidx.core.view.r1_2
import androidx.navigation.p_2
import coil.compose.`AsyncImageKt$Content$$inlined$Layout$1`
import coil.compose.ContentPainterElement
import coil.compose.d_2
import coil.compose.h0_2
import coil.compose.q_2
import coil.compose.t_2
import coil.h_2
import app.functions.j_2
import alignment.AlignmentDefaults
import app.handler.SqlDatabase
import app.jalmeria.InstabugUtils
import app.jalmeria.DBUtil
import app.jalmeria.ModelEqualityDefaults
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType
import commons.CommonsSettings
import compat.ContextDrawables
import app.quavilio.QuaviLio
import database.DatabaseProvider
import equality.ModelEquality
import factory.SourceFactory
import filter.FilterQualityDefaults
import geometry.PackedSize
import geometry.ScalePair
import java.lang.reflect.Array
import java.util.UUID
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.text.Regex
import org.json.JSONException
import source.DataSource
import unnamed.ComposeHelpers

abstract class UiHelpers : r1_2 {

    override fun b(view: View) {
    }

    companion object {

        @JvmField
        val INITIAL_VALUE: Int = 0

        @JvmStatic
        fun asyncImage(
            state: q_2,
            contentDescription: String?,
            modifier: o_2?,
            transform: j_2<*, *>?,
            onState: j_2<*, *>?,
            alignment: c_2?,
            contentScale: i_2?,
            alpha: Float,
            colorFilter: v_2?,
            filterQuality: Int,
            clipToBounds: Boolean,
            composer: androidx.compose.runtime.j_2,
            changed: Int,
            changed1: Int
        ) {
            val composerImpl = composer as n_2
            composerImpl.W(-421592773)
            var dirty: Int
            // Each parameter owns a 3-bit slot in changed, starting at bit 1 (mask 14 for the
            // first, 112 for the second, and so on, shifting by 3). A slot that reads 0 is filled
            // here with 4 or 2, chosen by the composer call; slots the caller already set are kept
            // as they are.
            if ((changed and 14) == 0) {
                dirty = (if (composerImpl.f(state)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 112) == 0) {
                dirty = dirty or (if (composerImpl.f(contentDescription)) 32 else 16)
            }
            if ((changed and 896) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
            }
            if ((changed and 7168) == 0) {
                dirty = dirty or (if (composerImpl.h(transform)) 2048 else 1024)
            }
            if ((changed and 57344) == 0) {
                dirty = dirty or (if (composerImpl.h(onState)) 16384 else 8192)
            }
            if ((changed and 458752) == 0) {
                dirty = dirty or (if (composerImpl.f(alignment)) 131072 else 65536)
            }
            if ((changed and 3670016) == 0) {
                dirty = dirty or (if (composerImpl.f(contentScale)) 1048576 else 524288)
            }
            if ((changed and 29360128) == 0) {
                dirty = dirty or (if (composerImpl.c(alpha)) 8388608 else 4194304)
            }
            if ((changed and 234881024) == 0) {
                dirty = dirty or (if (composerImpl.f(colorFilter)) 67108864 else 33554432)
            }
            if ((changed and 1879048192) == 0) {
                dirty = dirty or (if (composerImpl.d(filterQuality)) 536870912 else 268435456)
            }
            val dirty1: Int
            // Parameters past the tenth spill into changed1, so clipToBounds takes the first slot
            // (mask 14) of that second word.
            if ((changed1 and 14) == 0) {
                dirty1 = changed1 or (if (composerImpl.g(clipToBounds)) 4 else 2)
            } else {
                dirty1 = changed1
            }
            // Skip when no input changed since the last composition
            if ((dirty and 1533916891) == 306783378 && (dirty1 and 11) == 2 && composerImpl.z()) {
                composerImpl.P()
            } else {
                // The request is derived from the state's model together with contentScale, so a
                // new contentScale can lead to a different request.
                val request: coil.request.j_2 = h0_2.b(state.a_3, contentScale, composerImpl)
                val imageLoader: h_2 = state.c
                val shifted: Int = dirty shr 6
                // The trailing 0 passes no change information, so the painter call works out its
                // own flags.
                val painter: coil.compose.o_2 =
                    InstabugUtils.rememberPainter(
                        request,
                        imageLoader,
                        transform,
                        onState,
                        contentScale,
                        filterQuality,
                        composerImpl,
                        0
                    )
                val sizeResolver = request.B
                // When the request's size resolver has that resolver type, it is appended to the
                // modifier. In that case modifier must be non-null, because the !! throws
                // otherwise.
                contentPainterLayout(
                    if (sizeResolver is coil.compose.v_2) modifier!!.U(sizeResolver as o_2) else modifier,
                    painter,
                    contentDescription,
                    alignment,
                    contentScale,
                    alpha,
                    colorFilter,
                    clipToBounds,
                    composerImpl,
                    ((dirty shl 3) and 896) or
                            (shifted and 7168) or
                            (shifted and 57344) or
                            (shifted and 458752) or
                            (shifted and 3670016) or
                            ((dirty1 shl 21) and 29360128)
                )
            }
            // When a scope is returned, a value built from the same arguments is stored in it. It
            // receives the caller's original changed and changed1, not dirty.
            val scope: w1_2? = composerImpl.t()
            if (scope != null) {
                scope.d = coil.compose.a(
                    state,
                    contentDescription,
                    modifier,
                    transform,
                    onState,
                    alignment,
                    contentScale,
                    alpha,
                    colorFilter,
                    filterQuality,
                    clipToBounds,
                    changed,
                    changed1
                )
            }
        }

        @JvmStatic
        fun asyncImageWithDefaults(
            model: Any?,
            contentDescription: String?,
            imageLoader: h_2?,
            modifier: o_2?,
            transform: j_2<*, *>?,
            onState: j_2<*, *>?,
            alignment: c_2?,
            contentScale: i_2?,
            alpha: Float,
            colorFilter: v_2?,
            filterQuality: Int,
            clipToBounds: Boolean,
            modelEquality: ModelEquality?,
            composer: androidx.compose.runtime.j_2,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            val composerImpl = composer as n_2
            composerImpl.V(2032051394)
            // Each bit of defaults selects the default value for one parameter
            val modifierValue = if ((defaults and 8) != 0) l_2.b else modifier
            val transformValue = if ((defaults and 16) != 0) coil.compose.o_2.q else transform
            val onStateValue = if ((defaults and 32) != 0) null else onState
            val alignmentValue = if ((defaults and 64) != 0) AlignmentDefaults.DEFAULT else alignment
            val contentScaleValue = if ((defaults and 128) != 0) androidx.compose.ui.layout.h_2.b else contentScale
            val alphaValue = if ((defaults and 256) != 0) 1.0f else alpha
            // A set bit 512 gives no colour filter at all, rather than a default filter object.
            val colorFilterValue: v_2? = if ((defaults and 512) == 0) colorFilter else null
            var filterQualityValue = filterQuality
            if ((defaults and 1024) != 0) {
                filterQualityValue = FilterQualityDefaults.DEFAULT
            }
            val clipValue = if ((defaults and 2048) != 0) true else clipToBounds
            val equalityValue = if ((defaults and 4096) != 0) ModelEqualityDefaults.DEFAULT else modelEquality
            // A new state object is built from the model, equality and loader on every pass
            // through this method.
            val state: q_2 = q_2(model, equalityValue, imageLoader)
            val shifted: Int = changed shr 3
            asyncImage(
                state,
                contentDescription,
                modifierValue,
                transformValue,
                onStateValue,
                alignmentValue,
                contentScaleValue,
                alphaValue,
                colorFilterValue,
                filterQualityValue,
                clipValue,
                composerImpl,
                (changed and 112) or
                        (shifted and 896) or
                        (shifted and 7168) or
                        (shifted and 57344) or
                        (shifted and 458752) or
                        (shifted and 3670016) or
                        (shifted and 29360128) or
                        (shifted and 234881024) or
                        ((changed1 shl 27) and 1879048192),
                (changed1 shr 3) and 14
            )
            composerImpl.r(false)
        }

        @JvmStatic
        fun contentPainterLayout(
            modifier: o_2?,
            painter: coil.compose.o_2?,
            contentDescription: String?,
            alignment: c_2?,
            contentScale: i_2?,
            alpha: Float,
            colorFilter: v_2?,
            clipToBounds: Boolean,
            composer: androidx.compose.runtime.j_2,
            changed: Int
        ) {
            var semanticsModifier: o_2? = modifier
            val composerImpl = composer as n_2
            composerImpl.W(777774312)
            var dirty: Int
            // The same 3-bit slot scheme as asyncImage applies here, but with eight parameters,
            // all of them in one word.
            if ((changed and 14) == 0) {
                dirty = (if (composerImpl.f(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 112) == 0) {
                dirty = dirty or (if (composerImpl.f(painter)) 32 else 16)
            }
            if ((changed and 896) == 0) {
                dirty = dirty or (if (composerImpl.f(contentDescription)) 256 else 128)
            }
            if ((changed and 7168) == 0) {
                dirty = dirty or (if (composerImpl.f(alignment)) 2048 else 1024)
            }
            if ((changed and 57344) == 0) {
                dirty = dirty or (if (composerImpl.f(contentScale)) 16384 else 8192)
            }
            if ((changed and 458752) == 0) {
                dirty = dirty or (if (composerImpl.c(alpha)) 131072 else 65536)
            }
            if ((changed and 3670016) == 0) {
                dirty = dirty or (if (composerImpl.f(colorFilter)) 1048576 else 524288)
            }
            if ((changed and 29360128) == 0) {
                dirty = dirty or (if (composerImpl.g(clipToBounds)) 8388608 else 4194304)
            }
            // Skip when no input changed since the last composition
            if ((dirty and 23967451) == 4793490 && composerImpl.z()) {
                composerImpl.P()
            } else {
                val defaultSize = h0_2.b
                // Only a non-null description changes the modifier. With null, the caller's
                // modifier passes through as semanticsModifier unchanged.
                if (contentDescription != null) {
                    semanticsModifier = androidx.compose.ui.semantics.n_2.b(
                        modifier,
                        false,
                        t_2(contentDescription, 2)
                    )
                }
                // Clipping, when requested, is applied before the painter element, so the element
                // is appended after it in the chain.
                val layoutModifier: o_2 =
                    (if (clipToBounds) androidx.compose.ui.draw.g_2.c(semanticsModifier) else semanticsModifier)!!
                        .U(ContentPainterElement(painter, alignment, contentScale, alpha, colorFilter))
                val measurePolicy: d_2 = d_2.a_3
                composerImpl.V(544976794)
                val compositeKeyHash: Int = composerImpl.P
                val materializedModifier: o_2 = androidx.compose.ui.j_2.d(composerImpl, layoutModifier)
                val localMap: p1_2 = composerImpl.n()
                val factory = androidx.compose.ui.node.f_2.b
                composerImpl.V(1405779621)
                // An applier of any other type reports through DBUtil.invalidApplier and stops
                // composition with an exception.
                if (composerImpl.a_3 !is androidx.compose.runtime.d_2) {
                    DBUtil.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.Y()
                // Create the layout node while inserting, otherwise reuse the existing one
                if (composerImpl.O) {
                    composerImpl.m(`AsyncImageKt$Content$$inlined$Layout$1`(factory))
                } else {
                    composerImpl.k0()
                }
                w_2.w(composerImpl, measurePolicy, androidx.compose.ui.node.f_2.f)
                w_2.w(composerImpl, localMap, androidx.compose.ui.node.f_2.e)
                w_2.w(composerImpl, materializedModifier, androidx.compose.ui.node.f_2.d)
                val setCompositeKeyHash = androidx.compose.ui.node.f_2.g
                // The key hash is written on insertion, or whenever the stored hash differs from
                // the current one.
                if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                    ComposeHelpers.updateCompositeKeyHash(
                        compositeKeyHash,
                        composerImpl,
                        compositeKeyHash,
                        setCompositeKeyHash
                    )
                }
                composerImpl.r(true)
                composerImpl.r(false)
                composerImpl.r(false)
            }
            val scope: w1_2? = composerImpl.t()
            if (scope != null) {
                scope.d = coil.compose.b_2(
                    modifier,
                    painter,
                    contentDescription,
                    alignment,
                    contentScale,
                    alpha,
                    colorFilter,
                    clipToBounds,
                    changed
                )
            }
        }

        @JvmStatic
        fun defaultScale(): ScalePair {
            // A new pair with both factors at 1.0f is built on every call.
            return ScalePair(1.0f, 1.0f)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun toContentValues(survey: com.instabug.survey.common.models.i_2): ContentValues {
            val contentValues = ContentValues()
            contentValues.put("survey_id", survey.g())
            contentValues.put("uuid", survey.j() ?: "null")
            contentValues.put("action_on_type", survey.a())
            contentValues.put("surveyTargeting", survey.i().toJson())
            contentValues.put("answered", if (survey.o()) 1 else 0)
            contentValues.put("dismissed_at", survey.c())
            contentValues.put("shown_at", survey.f())
            contentValues.put("isCancelled", if (survey.p()) 1 else 0)
            contentValues.put("attemptCount", survey.b())
            contentValues.put("eventIndex", survey.d())
            contentValues.put("shouldShowAgain", if (survey.q()) 1 else 0)
            contentValues.put("sessionCounter", survey.e())
            contentValues.put("is_already_shown", if (survey.n()) 1 else 0)
            return contentValues
        }

        @JvmStatic
        fun toObjectArray(array: AtomicReferenceArray<*>?, componentType: Class<*>): kotlin.Array<Any?>? {
            if (array == null) {
                return null
            }

            @Suppress("UNCHECKED_CAST")
            val objectArray = Array.newInstance(componentType, array.length()) as kotlin.Array<Any?>
            for (index in 0 until array.length()) {
                objectArray[index] = array.get(index)
            }

            return objectArray
        }

        @Synchronized
        @JvmStatic
        fun updateSurveyInteraction(survey: com.instabug.survey.common.models.i_2) {
            val database: SqlDatabase = DatabaseProvider.getInstance().openDatabase()
            // The three arguments match the three placeholders of the where clause in order:
            // survey id, uuid, action type. If no row matches, update changes nothing and no row
            // is inserted.
            val whereArgs: kotlin.Array<String?> = arrayOf(
                survey.g().toString(),
                survey.j(),
                survey.a().toString()
            )
            try {
                database.beginTransaction()
                database.update(
                    "user_interaction",
                    toContentValues(survey),
                    "survey_id=? AND uuid=? AND action_on_type=?",
                    whereArgs
                )
                // Marking success comes after the update, so a JSONException thrown from
                // toContentValues skips it. endTransaction in finally still runs on every path,
                // including the early return.
                database.setTransactionSuccessful()
                com.instabug.library.util.h_2.e(
                    "IBG-Surveys",
                    "survey user interaction with survey id: " + survey.g() + " and uuid: " + survey.j() +
                            " has been updated "
                )
            } catch (e1: JSONException) {
                com.instabug.library.util.h_2.g(
                    "IBG-Surveys",
                    "survey updating failed due to " + e1.message
                )
                DBUtil.reportError(0, "survey updating failed due to " + e1.message, e1)
                return
            } finally {
                database.endTransaction()
                synchronized(database) {}
            }
        }

        @JvmStatic
        fun truncateNegated(value: Float): Int {
            // The value is rounded away from zero before the sign flip. For example, 2.3 → ceil 3
            // → -3, -2.3 → floor -3 → 3, and 0.0 → 0.
            var rounded: Float = value
            if (rounded >= 0L) {
                rounded = ceil(rounded.toDouble()).toFloat()
            } else {
                rounded = floor(rounded.toDouble()).toFloat()
            }

            // Float-to-Int conversion saturates and maps NaN to 0. A value at or below
            // Int.MIN_VALUE becomes Int.MIN_VALUE, and multiplying that by -1 wraps back to
            // Int.MIN_VALUE.
            val truncated: Int = rounded.toInt()
            return truncated * -1
        }

        @JvmStatic
        fun newRandomId(): p_2 {
            // Each call wraps a freshly generated random UUID string, so two calls give different
            // ids.
            val s: String = UUID.randomUUID().toString()
            return p_2(s)
        }

        @JvmStatic
        fun parseDatePattern(pattern: String): x1_2 {
            // Everything except d, M, y, '/', '-' and '.' is stripped first, so letters such as H
            // or E and spaces vanish.
            var normalized: String = Regex("[^dMy/\\-.]").replace(pattern, "")
            // Runs of one or two letters are widened to fixed width. For example, "d.M.yy" becomes
            // "dd.MM.yyyy" after these three replacements.
            normalized = Regex("d{1,2}").replace(normalized, "dd")
            normalized = Regex("M{1,2}").replace(normalized, "MM")
            normalized = Regex("y{1,4}").replace(normalized, "yyyy")
            normalized = kotlin.text.s_2.A0(normalized, "My", "M/y")
            normalized = kotlin.text.t_2.W0(".", normalized)
            // The first delimiter in the normalised string is taken. The !! throws if none
            // remains, so the pattern must contain at least one '/', '-' or '.'.
            val delimiterGroup = Regex("[/\\-.]").find(normalized)!!.groups[0]!!
            val start: Int = delimiterGroup.range.first
            val delimiter: String = normalized.substring(start, start + 1)

            // Only the first character of the one-character delimiter substring is kept.
            return x1_2(normalized, delimiter[0])
        }

        @JvmStatic
        fun getDirectionalArrow(context: Context): Drawable? {
            val configuration: Configuration =
                context.getResources().getConfiguration()
            val layoutDirection: Int = configuration.layoutDirection
            val directionalArrowDrawable: Int
            // Layout direction 1 is right-to-left
            if (layoutDirection == 1) {
                // A right-to-left layout gets the forward arrow, so the back action points the way
                // the reading direction runs.
                directionalArrowDrawable = R.drawable.ef_ic_arrow_forward
            } else {
                directionalArrowDrawable = R.drawable.ef_ic_arrow_back
            }
            // The drawable is loaded through the application context, not the passed context.
            return ContextDrawables.getDrawable(
                context.applicationContext,
                directionalArrowDrawable
            )
        }

        @JvmStatic
        fun getOrientedPageSize(layoutInfo: k_2): Int {
            // layoutInfo must be this pager type, or the cast throws ClassCastException.
            val orientation: Orientation = (layoutInfo as androidx.compose.foundation.pager.o_2).e
            val vertical: Orientation = Orientation.Vertical
            val pagerLayoutInfo = layoutInfo as androidx.compose.foundation.pager.o_2
            // The size is packed into one Long: the vertical case reads it with PackedSize.height,
            // the horizontal case takes the high 32 bits. For example, with packed
            // 0x00000438_00000780 the horizontal case gives 0x438 = 1080.
            val size: Int = if (orientation === vertical) {
                PackedSize.height(pagerLayoutInfo.a())
            } else {
                val packed: Long = pagerLayoutInfo.a()
                (packed shr 32).toInt()
            }

            return size
        }

        @JvmStatic
        fun hasButtonPressed(event: MotionEvent, buttonMask: Int): Boolean {
            val pressed: Boolean = false
            // An empty mask never counts as pressed, even though an all-bits test against 0 would
            // otherwise pass.
            if (buttonMask == 0) {
                return false
            }
            // Every bit of the mask must be set. For example, buttonState 0b011 with mask 0b001
            // gives true, but with mask 0b101 gives false.
            return if ((event.buttonState and buttonMask) == buttonMask) true else pressed
        }

        @JvmStatic
        fun isCrashReportingEnabled(): Boolean {
            // The crash flag is read before the general check, so that read happens even when the
            // general check is false.
            val crashEnabled: Boolean = (com.instabug.crash.di.a.a() as QuaviLio).isEnabled()
            return com.instabug.library.f_2.f() && crashEnabled
        }

        @JvmStatic
        fun isCommonsFeatureEnabled(): Boolean {
            // The object returned must be CommonsSettings, or the cast throws.
            return (com.instabug.commons.di.a.b() as CommonsSettings).isEnabled()
        }

        @JvmStatic
        fun createPrimaryFactory(source: DataSource): SourceFactory {
            // The two factory helpers differ only in the int passed to SourceFactory: 1 here and 2
            // in createSecondaryFactory.
            return SourceFactory(source, 1)
        }

        @JvmStatic
        fun createSecondaryFactory(source: DataSource): SourceFactory {
            return SourceFactory(source, 2)
        }

        @JvmStatic
        fun getSubscriptionTier(subscriptionType: SubscriptionType): Int {
            // The when has no else branch, so it is exhaustive over SubscriptionType. Adding a
            // constant therefore requires a new branch here and in getExtendedSubscriptionTier.
            val i: Int = when (subscriptionType) {
                SubscriptionType.plann_free,
                SubscriptionType.plann_power_user,
                SubscriptionType.linktree_free,
                SubscriptionType.linktree_starter,
                SubscriptionType.linktree_pro -> {
                    1
                }
                SubscriptionType.plann_build -> {
                    2
                }
                SubscriptionType.linktree_premium -> {
                    3
                }
                SubscriptionType.plann_free_trial -> {
                    4
                }
                SubscriptionType.plann_grow -> {
                    5
                }
            }
            return i
        }

        @JvmStatic
        fun getExtendedSubscriptionTier(subscriptionType: SubscriptionType): Int {
            // This mapping differs from getSubscriptionTier in two places: linktree_premium maps
            // to 1 instead of 3, and plann_grow shares 4 with plann_free_trial instead of 5.
            val i: Int = when (subscriptionType) {
                SubscriptionType.plann_free,
                SubscriptionType.plann_power_user,
                SubscriptionType.linktree_free,
                SubscriptionType.linktree_starter,
                SubscriptionType.linktree_pro,
                SubscriptionType.linktree_premium -> {
                    1
                }
                SubscriptionType.plann_free_trial,
                SubscriptionType.plann_grow -> {
                    4
                }
                SubscriptionType.plann_build -> {
                    2
                }
            }
            return i
        }
    }
}
