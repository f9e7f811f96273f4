/*
 * Groups helpers that touch several areas: arithmetic on packed constraint values, storing survey
 * rows in SQLite, color matrices, emitting subtitle cues, zipping step files, matching views
 * against masking filters, coroutine and serialization plumbing, and argument guards. Each survey
 * read or write is keyed by survey_id in surveys_table. Partial writes go through updateSurveyRow,
 * and full writes go through updateSurveyFull. The top-level @Synchronized functions here share
 * one lock, the file's class, so surveyFromCursor, updateSurveyRow and saveSurvey never overlap.
 * Every constraint builder ends in packConstraints, whose checks reject a negative minimum or a
 * maximum below its minimum.
 */
package app.survey

import android.app.ActivityManager
import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.database.Cursor
import android.graphics.ColorMatrix
import android.net.Uri
import android.os.Build
import android.view.View

import androidx.appcompat.app.b1_2
import androidx.camera.core.impl.utils.e_2
import androidx.compose.ui.text.font.d0_2
import androidx.compose.ui.text.font.w_2

import annotations.JsonField

import app.handler.SqlDatabase

import attachments.AttachmentStorage
import attachments.ZipResult

import callbacks.CueReceiver

import capture.FilterRegistry
import capture.PrivateViewFilter
import capture.ViewFilter
import capture.ViewFilterGroup

import collections.SetFactory

import com.instabug.library.datahub.m_2
import com.instabug.library.util.h_2
import com.instabug.library.visualusersteps.r_2
import com.instabug.survey.models.Survey

import database.DatabaseManager

import functions.Function2

import kotlin.coroutines.Continuation

import kotlinx.coroutines.i_2
import kotlinx.coroutines.internal.g_2
import kotlinx.coroutines.internal.q_2
import kotlinx.coroutines.k_2
import kotlinx.coroutines.t_2
import kotlinx.coroutines.u_2
import kotlinx.serialization.json.internal.WriteMode

import layout.ConstraintsFactory

import math.PackedInts
import math.RangeUtils

import org.json.JSONArray
import org.json.JSONException

import subtitle.CueTimeline
import subtitle.TimedCues

import unit.ConstraintsUtils
import unit.OffsetUtils

import views.ViewMapper

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Field
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@JvmField
var cachedProcessName: String? = null

@JvmField
val lock = m_2(1)

/**
 * Clamps index into the inclusive range given by the min-height and max-height fields of the
 * packed constraints. For example, with heights 0..100, an index of 120 becomes 100 and -5 becomes
 * 0. unionIntervals uses it for the vertical bounds.
 */
fun coerceStartIndex(index: Int, constraints: Long): Int =
    RangeUtils.coerceIn(index, ConstraintsUtils.getMinHeight(constraints), ConstraintsUtils.getMaxHeight(constraints))

/**
 * Clamps index into the inclusive range given by the min-width and max-width fields.
 * unionIntervals uses it for the horizontal bounds.
 */
fun coerceEndIndex(index: Int, constraints: Long): Int =
    RangeUtils.coerceIn(index, ConstraintsUtils.getMinWidth(constraints), ConstraintsUtils.getMaxWidth(constraints))

/**
 * Shifts both width bounds by horizontal and both height bounds by vertical, raising any negative
 * result to 0. For example, widths 10..50 with horizontal -20 give left = clamp(-10) = 0 and right
 * = 30. Both bounds move by the same amount and are clamped the same way, so min <= max normally
 * holds when packConstraints checks it again.
 */
fun offsetConstraints(horizontal: Int, vertical: Int, constraints: Long): Long {
    val left = clamp(ConstraintsUtils.getMinWidth(constraints) + horizontal)
    // An unbounded max stays exactly Int.MAX_VALUE rather than being shifted, because adding a
    // positive offset to it would wrap to a negative number.
    val right = if (ConstraintsUtils.getMaxWidth(constraints) == Int.MAX_VALUE) {
        ConstraintsUtils.getMaxWidth(constraints)
    } else {
        clamp(ConstraintsUtils.getMaxWidth(constraints) + horizontal)
    }

    val top = clamp(ConstraintsUtils.getMinHeight(constraints) + vertical)
    val bottom = if (ConstraintsUtils.getMaxHeight(constraints) == Int.MAX_VALUE) {
        ConstraintsUtils.getMaxHeight(constraints)
    } else {
        clamp(ConstraintsUtils.getMaxHeight(constraints) + vertical)
    }

    return packConstraints(left, right, top, bottom)
}

/**
 * Raises negative values to 0 and leaves all others unchanged, which keeps shifted minimums valid
 * for packConstraints.
 */
private fun clamp(value: Int): Int = if (value >= 0) value else 0

/**
 * Bit 1 of offsetMask cancels the horizontal shift and bit 2 cancels the vertical one. For
 * example, a mask of 3 leaves the constraints unshifted, and a mask of 2 applies only horizontal.
 */
fun offsetConstraintsWithMask(
    horizontal: Int,
    vertical: Int,
    constraints: Long,
    offsetMask: Int
): Long = offsetConstraints(
    if ((offsetMask and 1) != 0) 0 else horizontal,
    if ((offsetMask and 2) != 0) 0 else vertical,
    constraints
)

/**
 * Walks the baseContext chain, starting from the compat application context, and returns the first
 * Application it meets. It returns null once the chain reaches a context that is not a
 * ContextWrapper.
 */
fun unwrapApplication(context: Context): Application? {
    var c: Context? = context.getApplicationContextCompat()
    while (c is ContextWrapper) {
        if (c is Application) return c
        val wrapper: ContextWrapper = c
        c = wrapper.baseContext
        // On API 30 and above, each step passes the unwrapped base through e_2.a together with the
        // value e_2.b returns for the wrapper just left, but only when that value is non-null.
        if (Build.VERSION.SDK_INT >= 30) {
            val display = e_2.b(wrapper)
            if (display != null) c =
                e_2.a(c, display)
        }
    }
    return null
}

/**
 * Zero is rejected along with negatives, and require throws IllegalArgumentException with the
 * given name.
 */
fun requirePositive(value: Int, name: String) {
    require(value > 0) { "$name may not be negative or zero" }
}

/**
 * Builds a Survey from the cursor's current row, so the caller must already have moved the cursor
 * onto a row. Several text columns hold JSON arrays and are parsed here, so malformed text throws
 * JSONException to the caller. Columns are looked up by name on every call.
 */
@Synchronized
@Throws(JSONException::class)
fun surveyFromCursor(cursor: Cursor): Survey {
    val surveyIdIndex = cursor.getColumnIndex("survey_id")
    val surveyTypeIndex = cursor.getColumnIndex("survey_type")
    val gprIndex = cursor.getColumnIndex("in_app_rating")
    val surveyTitleIndex = cursor.getColumnIndex("survey_title")
    val surveyTokenIndex = cursor.getColumnIndex("survey_token")
    val conditionsOperatorIndex = cursor.getColumnIndex("conditions_operator")
    val surveyLastAnsweredIndex = cursor.getColumnIndex("answered")
    val dismissedAtIndex = cursor.getColumnIndex("dismissed_at")
    val surveyLastShownIndex = cursor.getColumnIndex("shown_at")
    val cancelledIndex = cursor.getColumnIndex("isCancelled")
    val attemptCountIndex = cursor.getColumnIndex("attemptCount")
    val surveyEventIndexColumn = cursor.getColumnIndex("eventIndex")
    val shouldShowAgainIndex = cursor.getColumnIndex("shouldShowAgain")
    val surveyIsPausedIndex = cursor.getColumnIndex("paused")
    val surveySessionCounterIndex = cursor.getColumnIndex("sessionCounter")
    val surveyQuestionsIndex = cursor.getColumnIndex("questions")
    val thanksIndex = cursor.getColumnIndex("thanks_list")
    val surveyTargetAudiencesIndex = cursor.getColumnIndex("targetAudiences")
    val surveyTargetAttributesIndex = cursor.getColumnIndex("customAttributes")
    val surveyUserEventsIndex = cursor.getColumnIndex("userEvents")
    val surveyStateIndex = cursor.getColumnIndex("surveyState")
    val surveyTargetingIndex = cursor.getColumnIndex("surveyTargeting")
    val supportedLocalesIndex = cursor.getColumnIndex("supportedLocales")
    val isLocalizedIndex = cursor.getColumnIndex("isLocalized")
    val currentLocaleIndex = cursor.getColumnIndex("currentLocale")
    val sessionIdIndex = cursor.getColumnIndex("session_id")

    // Flag-like columns are read as ints and converted below. Only the value 1 counts as true, and
    // any other value, including 2, gives false.
    val surveyId = cursor.getLong(surveyIdIndex)
    val type = cursor.getInt(surveyTypeIndex)
    val gpr = cursor.getInt(gprIndex)
    val title = cursor.getString(surveyTitleIndex)
    val token = cursor.getString(surveyTokenIndex)
    val conditionsOperator = cursor.getString(conditionsOperatorIndex)
    val surveyLastAnsweredAt = cursor.getInt(surveyLastAnsweredIndex)
    val surveyDismissedAt = cursor.getInt(dismissedAtIndex)
    val surveyShownAt = cursor.getInt(surveyLastShownIndex)
    val surveyIsCancelled = cursor.getInt(cancelledIndex)
    val surveyAttemptCount = cursor.getInt(attemptCountIndex)
    val surveyEventIndex = cursor.getInt(surveyEventIndexColumn)
    val surveyShouldShowAgain = cursor.getInt(shouldShowAgainIndex)
    val surveyIsPaused = cursor.getInt(surveyIsPausedIndex)
    val surveySessionCounter = cursor.getInt(surveySessionCounterIndex)
    val surveyQuestions = cursor.getString(surveyQuestionsIndex)
    val thanks = cursor.getString(thanksIndex)
    val surveyTargetAudiences = cursor.getString(surveyTargetAudiencesIndex)
    val surveyAttributes = cursor.getString(surveyTargetAttributesIndex)
    val surveyUserEvents = cursor.getString(surveyUserEventsIndex)
    val surveyState = cursor.getString(surveyStateIndex)
    val surveyTargeting = cursor.getString(surveyTargetingIndex)
    val supportedLocales = cursor.getString(supportedLocalesIndex)
    val isLocalized = cursor.getInt(isLocalizedIndex)
    val currentLocale = cursor.getString(currentLocaleIndex)
    // session_id is checked for SQL NULL so that a missing session stays null instead of being
    // read through getString.
    val sessionId =
        if (cursor.isNull(sessionIdIndex)) null else cursor.getString(sessionIdIndex)

    val surveyObj = Survey()
    surveyObj.id = surveyId
    surveyObj.type = type
    surveyObj.isGooglePlayAppRating = gpr == 1
    surveyObj.title = title
    surveyObj.token = token
    surveyObj.conditionsOperator = conditionsOperator
    surveyObj.isAnswered = surveyLastAnsweredAt == 1
    surveyObj.setDismissedAt(surveyDismissedAt)
    surveyObj.setShowAt(surveyShownAt)
    surveyObj.isCancelled = surveyIsCancelled == 1
    surveyObj.attemptCount = surveyAttemptCount
    surveyObj.eventIndex = surveyEventIndex
    surveyObj.setShouldShowAgain(surveyShouldShowAgain == 1)
    surveyObj.isPaused = surveyIsPaused == 1
    surveyObj.setSessionCount(surveySessionCounter)
    // Questions, thank-you items, audiences, attributes and user events are each parsed from their
    // JSON text. An empty or invalid string throws JSONException out of this method.
    surveyObj.questions = com.instabug.survey.models.b_2.a(JSONArray(surveyQuestions))
    surveyObj.thankYouItems = com.instabug.survey.models.c_2.a(JSONArray(thanks))
    surveyObj.targetAudiences = com.instabug.survey.common.models.c_2.a(JSONArray(surveyTargetAudiences))
    surveyObj.customAttributes = com.instabug.survey.common.models.c_2.a(JSONArray(surveyAttributes))
    surveyObj.userEvents = com.instabug.survey.common.models.c_2.a(JSONArray(surveyUserEvents))
    surveyObj.surveyState = com.instabug.survey.common.models.f_2.valueOf(surveyState)
    surveyObj.target = com.instabug.survey.common.models.g_2.a(surveyTargeting)
    // The localization is filled in three steps, in this order: the supported locales array, then
    // the current locale string, then the localized flag.
    surveyObj.localization.a(JSONArray(supportedLocales))
    surveyObj.localization.a(currentLocale)
    surveyObj.localization.a(isLocalized == 1)
    surveyObj.sessionID = sessionId
    // isDismissible is looked up inline rather than with the other indexes, and it uses the same
    // "equals 1" rule.
    surveyObj.setDismissible(
        cursor.getInt(cursor.getColumnIndex("isDismissible")) == 1
    )

    return surveyObj
}

/**
 * Without a JsonField annotation the Java field name is used. With preferName set, the
 * annotation's name always wins. Otherwise alternate is used unless it is empty, in which case it
 * falls back to name.
 */
fun resolveFieldName(field: Field, preferName: Boolean): String {
    val annotation = field.getAnnotation(JsonField::class.java) ?: return field.name
    if (preferName) {
        return annotation.name
    }
    return if (annotation.alternate.isEmpty()) annotation.name else annotation.alternate
}

/**
 * Writes only the columns present in values to the row whose survey_id matches. The
 * updateSurveyMetadata, updateTargeting and updatePausedState helpers all funnel through here.
 */
@Synchronized
fun updateSurveyRow(
    database: SqlDatabase,
    surveyId: Long,
    values: ContentValues?
) {
    database.update(
        "surveys_table",
        values,
        "survey_id=? ",
        arrayOf(surveyId.toString())
    )
    // The log line is written even when the update matched no row, because the affected-row count
    // is not checked.
    h_2.e(
        "IBG-Surveys",
        "survey with id: $surveyId has been updated"
    )
}

/**
 * Rewrites every stored column of the survey's existing row and returns the number of rows
 * updated. It returns 0 when no row has that id, since this is an update and never an insert. It
 * returns -1 when serializing a nested list throws JSONException.
 */
fun updateSurveyFull(database: SqlDatabase, survey: Survey): Long {
    val where = "survey_id=? "
    val whereArgs = arrayOf(
        survey.id.toString()
    )
    try {
        val cv = ContentValues()
        cv.put("survey_id", survey.id)
        cv.put("survey_title", survey.title)
        cv.put("survey_type", survey.type)
        cv.put("in_app_rating", survey.isGooglePlayAppRating)
        // survey_token and currentLocale are only included when non-null, so an existing stored
        // value is left untouched rather than overwritten with null.
        if (survey.token != null) {
            cv.put("survey_token", survey.token)
        }
        cv.put("conditions_operator", survey.conditionsOperator)
        cv.put("answered", if (survey.isAnswered) 1 else 0)
        cv.put("dismissed_at", survey.dismissedAt)
        cv.put("shown_at", survey.shownAt)
        cv.put("isCancelled", if (survey.isCancelled) 1 else 0)
        cv.put("attemptCount", survey.attemptCount)
        cv.put("eventIndex", survey.eventIndex)
        cv.put("shouldShowAgain", if (survey.shouldShowAgain()) 1 else 0)
        cv.put("paused", if (survey.isPaused) 1 else 0)
        cv.put("sessionCounter", survey.sessionCounter)
        cv.put("questions", com.instabug.survey.models.b_2.b(survey.questions).toString())
        cv.put("thanks_list", com.instabug.survey.models.c_2.a(survey.thankYouItems).toString())
        cv.put("targetAudiences", com.instabug.survey.common.models.c_2.a(survey.targetAudiences).toString())
        cv.put("customAttributes", com.instabug.survey.common.models.c_2.a(survey.customAttributes).toString())
        cv.put("userEvents", com.instabug.survey.common.models.c_2.a(survey.userEvents).toString())
        cv.put("surveyState", survey.surveyState.toString())
        cv.put("surveyTargeting", survey.target.toJson())
        cv.put("surveyTriggerEvent", survey.target.f().b())
        cv.put("isLocalized", survey.localization.c())
        cv.put("supportedLocales", JSONArray(survey.localization.b()).toString())

        if (survey.localization != null && survey.localization.a() != null) {
            cv.put("currentLocale", survey.localization.a())
        }

        // session_id is always written. A null session explicitly clears the column, unlike the
        // token above.
        with(survey.sessionID) {
            if (this == null) {
                cv.putNull("session_id")
            } else {
                cv.put("session_id", this)
            }
        }

        val rows =
            database.update("surveys_table", cv, where, whereArgs).toLong()
        // The success log appears only when at least one row changed, unlike updateSurveyRow.
        if (rows > 0) {
            h_2.e(
                "IBG-Surveys",
                "survey with id: " + survey.id + " has been updated"
            )
        }
        return rows
    } catch (e: JSONException) {
        // Only JSONException is caught here. Any other exception propagates, which lets saveSurvey
        // skip marking its transaction successful.
        com.bumptech.glide.d_2.q("survey updating failed due to " + e.message, "IBG-Surveys", e)
    }
    return -1
}

/**
 * Loads the first row matching id. It returns null when no row is found or when any exception
 * occurs, and each exception is logged with a message that says whether JSON conversion or the
 * query failed. The cursor is closed in the finally block on every path.
 */
fun getSurveyById(id: Long): Survey? {
    val database = DatabaseManager.getInstance().openDatabase()
    var cursor: Cursor? = null
    try {
        cursor = database.query(
            "surveys_table",
            null,
            "survey_id=? ",
            arrayOf(id.toString()),
            null
        )
        if (cursor != null) {
            if (!cursor.moveToFirst() && !cursor.isClosed) {
                cursor.close()
                return null
            }
            // Only the first matching row is converted, and any further rows with the same
            // survey_id are ignored.
            val survey = surveyFromCursor(cursor)
            h_2.e(
                "IBG-Surveys",
                "survey with id: " + survey.id + " has been retrieved from DB"
            )
            return survey
        }
    } catch (e: JSONException) {
        com.bumptech.glide.d_2.q("survey conversion failed due to " + e.message, "IBG-Surveys", e)
    } catch (e: Exception) {
        com.bumptech.glide.d_2.q("retrieve survey by id failed: " + e.message, "IBG-Surveys", e)
    } finally {
        cursor?.close()
        // briefly takes the database's lock
        synchronized(database) {}
    }
    return null
}

/**
 * Updates questions, thanks_list and, when present, currentLocale. Unlike updateSurveyFull, a
 * JSONException from serialization propagates to the caller.
 */
@Throws(JSONException::class)
fun updateSurveyMetadata(database: SqlDatabase, survey: Survey) {
    val cv = ContentValues()
    cv.put("questions", com.instabug.survey.models.b_2.b(survey.questions).toString())
    cv.put("thanks_list", com.instabug.survey.models.c_2.a(survey.thankYouItems).toString())
    if (survey.localization != null && survey.localization.a() != null) {
        cv.put("currentLocale", survey.localization.a())
    }
    updateSurveyRow(database, survey.id, cv)
}

/**
 * Replaces only the surveyTargeting JSON column and leaves every other column as stored.
 */
@Throws(JSONException::class)
fun updateTargeting(database: SqlDatabase, survey: Survey) {
    val cv = ContentValues()
    cv.put("surveyTargeting", survey.target.toJson())
    updateSurveyRow(database, survey.id, cv)
}

/**
 * Stores paused as a Boolean value. surveyFromCursor later reads that column as an int and
 * compares it with 1.
 */
fun updatePausedState(database: SqlDatabase, survey: Survey) {
    val cv = ContentValues()
    cv.put("paused", survey.isPaused)
    updateSurveyRow(database, survey.id, cv)
}

/**
 * Runs the full update inside a transaction. If updateSurveyFull throws anything other than
 * JSONException, setTransactionSuccessful is skipped and endTransaction rolls the write back. A
 * JSONException is already caught inside updateSurveyFull, so in that case the transaction still
 * commits with nothing changed.
 */
@Synchronized
fun saveSurvey(survey: Survey) {
    val database = DatabaseManager.getInstance().openDatabase()
    try {
        database.beginTransaction()
        updateSurveyFull(database, survey)
        database.setTransactionSuccessful()
    } finally {
        database.endTransaction()
        synchronized(database) {}
    }
}

/**
 * Looks up this process by pid among the running processes, treating a null list as empty. It
 * returns true only for IMPORTANCE_FOREGROUND, so any other importance, or a missing entry, gives
 * false.
 */
fun isAppInForeground(context: Context): Boolean {
    val runningAppProcessInfo = getActivityManager(context).runningAppProcesses.orEmpty()
        .find { it.pid == android.os.Process.myPid() }

    return runningAppProcessInfo?.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
}

/**
 * Returns a k_2 for uCont, reusing one held in a g_2 slot when possible. A continuation that is
 * not a g_2 always gets a fresh k_2(1, uCont). A reused instance is reset before it is returned.
 * Otherwise the function falls back to a fresh k_2(2, uCont).
 */
@Suppress("UNCHECKED_CAST")
fun <T> getOrCreateCancellable(uCont: Continuation<T>): k_2<T> {
    if (uCont !is g_2<*>) return k_2(1, uCont)
    val reusableUpdater = g_2.i
    var reusable: k_2<T>? = null
    // The loop claims the slot read through g_2.i. An empty slot is marked with q_2.d and leaves
    // nothing to reuse. A held k_2 is swapped for q_2.d with compare-and-set, and a lost race
    // retries.
    while (true) {
        val cur = reusableUpdater.get(uCont)
        if (cur == null) {
            // nothing to reuse yet, mark the slot as claimed
            reusableUpdater.set(uCont, q_2.d)
            break
        }
        if (cur is k_2<*>) {
            if (reusableUpdater.compareAndSet(uCont, cur, q_2.d)) {
                reusable = cur as k_2<T>
                break
            }
            continue
        }
        // When the slot already holds q_2.d or a Throwable, the loop reads again until the slot
        // changes. Any other value is treated as an illegal state.
        if (cur !== q_2.d && cur !is Throwable) {
            throw IllegalStateException("Inconsistent state $cur")
        }
    }
    if (reusable != null) {
        val stateUpdater = k_2.h
        val state = stateUpdater.get(reusable)
        val canReuse: Boolean
        // A claimed instance whose state is a t_2 with a non-null d is handed to q() and not
        // reused. All other claimed instances get their two fields reset and are returned.
        if (state is t_2<*> && state.d != null) {
            reusable.q()
            canReuse = false
        } else {
            // reset the continuation to its initial state
            k_2.g.set(reusable, 536870911)
            stateUpdater.set(reusable, kotlinx.coroutines.b_2.b)
            canReuse = true
        }
        if (canReuse) return reusable
    }
    return k_2(2, uCont)
}

/**
 * Produces a 4x5 color matrix that adds brightness * 255 to red, green and blue while leaving
 * alpha unchanged. For example, 0.2 adds 51 to each color channel.
 */
fun brightnessMatrix(brightness: Float): ColorMatrix {
    val translate = brightness * 255f
    return ColorMatrix(
        floatArrayOf(
            1f, 0f, 0f, 0f, translate,
            0f, 1f, 0f, 0f, translate,
            0f, 0f, 1f, 0f, translate,
            0f, 0f, 0f, 1f, 0f,
        )
    )
}

/**
 * Scales red, green and blue by contrast + 1 and shifts them so that mid-gray stays fixed. For
 * example, contrast 1 gives scale 2 and translate -127.5, so an input of 127.5 maps to 255 - 127.5
 * = 127.5.
 */
fun contrastMatrix(contrast: Float): ColorMatrix {
    val scale = contrast + 1f
    val translate = (-.5f * scale + .5f) * 255f
    return ColorMatrix(
        floatArrayOf(
            scale, 0f, 0f, 0f, translate,
            0f, scale, 0f, 0f, translate,
            0f, 0f, scale, 0f, translate,
            0f, 0f, 0f, 1f, 0f,
        )
    )
}

/**
 * The fourth row multiplies the source alpha by alpha.
 */
fun alphaMatrix(alpha: Float): ColorMatrix {
    return ColorMatrix(
        floatArrayOf(
            1f, 0f, 0f, 0f, 1f,
            0f, 1f, 0f, 0f, 1f,
            0f, 0f, 1f, 0f, 1f,
            0f, 0f, 0f, alpha, 0f,
        )
    )
}

fun intOrZero(value: Int?): Int = value ?: 0

fun longOrZero(value: Long?): Long = value ?: 0L

/**
 * Returns the last value reached when stepping from start towards end without passing it. For
 * example, (0, 10, 3) gives 10 - (1 - 0).mod(3) = 9, matching the sequence 0, 3, 6, 9, and (10, 0,
 * -3) gives 0 + (1 - 0).mod(3) = 1. When start equals end, or step points away from end, end is
 * returned unchanged. A zero step fails both direction checks and therefore always throws.
 */
fun alignStepBound(
    start: Int,
    end: Int,
    step: Int
): Int = when {
    start < end && step > 0 -> end - ((end % step) - (start % step)).mod(step)
    start > end && step < 0 -> end + ((start % -step) - (end % -step)).mod(-step)
    step == 0 -> throw IllegalArgumentException("Step is zero.")
    else -> end
}

/**
 * Sends each cue run of the timeline to output, starting at the time held in
 * currentPlaybackInfo.a. When currentPlaybackInfo.b is set, it then wraps around and emits the
 * runs that lie before that time. A timeline with no event times emits nothing.
 */
fun emitCuesInRange(
    response: CueTimeline,
    currentPlaybackInfo: b1_2,
    output: CueReceiver
) {
    if (response.getEventTimeCount() == 0) {
        return
    }

    val previousTimeUs = currentPlaybackInfo.a
    // -9223372036854775807L marks an unset time
    val startEventTimeIndex =
        if (previousTimeUs == -9223372036854775807L) 0
        else response.getNextEventTimeIndex(previousTimeUs).let { foundIndex ->
            if (foundIndex != -1) {
                // When the index found is preceded by an event that falls exactly on the start
                // time, that earlier event is used instead, so a run that begins at the start time
                // is emitted whole.
                if (foundIndex > 0 && response.getEventTime(foundIndex - 1) == previousTimeUs) {
                    foundIndex - 1
                } else {
                    foundIndex
                }
            } else {
                // When no later event exists, the start index equals the count, so the forward
                // loop below emits nothing.
                response.getEventTimeCount()
            }
        }

    // Emit the cues already active at the start time up to the next event time.
    var hasEmittedFirstEventTime = false
    if (previousTimeUs != -9223372036854775807L) {
        val cuesForFirstEventTime = response.getCues(previousTimeUs)
        val nextEventTime = response.getEventTime(startEventTimeIndex)
        // The run already in progress at the start time is emitted as a partial run, from the
        // start time up to the next event. It is only emitted when it has cues and a later event
        // exists.
        if (cuesForFirstEventTime.isNotEmpty()
            && startEventTimeIndex < response.getEventTimeCount()
            && previousTimeUs < nextEventTime
        ) {
            output.accept(
                TimedCues(
                    cuesForFirstEventTime,
                    previousTimeUs,
                    nextEventTime - previousTimeUs
                )
            )
            hasEmittedFirstEventTime = true
        }
    }

    for (i in startEventTimeIndex until response.getEventTimeCount()) {
        emitCueForEvent(response, i, output)
    }

    // Optionally also emit the events before the start time.
    if (currentPlaybackInfo.b) {
        // The wrap-around pass emits the whole runs before the start index. It stops one index
        // earlier when a partial run was emitted, because that run is split around the start time.
        val firstCueEventIndex =
            startEventTimeIndex - if (hasEmittedFirstEventTime) 1 else 0
        for (i in 0 until firstCueEventIndex) {
            emitCueForEvent(response, i, output)
        }
        // The remainder of the split run is emitted last. For example, with events at 0, 100 and
        // 200 and a start of 150, the run for 150..200 comes first with duration 50, then the run
        // for 0..100, then the run for 100..150 with duration 50.
        if (hasEmittedFirstEventTime) {
            val cues = response.getCues(previousTimeUs)
            val previousEventTime = response.getEventTime(firstCueEventIndex)
            output.accept(
                TimedCues(
                    cues,
                    previousEventTime,
                    previousTimeUs - response.getEventTime(firstCueEventIndex)
                )
            )
        }
    }
}

/**
 * Emits the cues active at the event at index, lasting until the next event. Indexes with no cues
 * produce nothing.
 */
fun emitCueForEvent(
    eventTimes: CueTimeline,
    index: Int,
    output: CueReceiver
) {
    val thisEventTime = eventTimes.getEventTime(index)
    val cues = eventTimes.getCues(thisEventTime)
    if (cues.isEmpty()) {
        return
    }
    // The last event has no following event to bound its duration, so non-empty cues there are
    // rejected.
    if (index == eventTimes.getEventTimeCount() - 1) {
        throw IllegalStateException()
    }
    val duration = eventTimes.getEventTime(index + 1) - eventTimes.getEventTime(index)
    // A zero or negative gap between this event and the next emits nothing.
    if (duration > 0) {
        output.accept(TimedCues(cues, thisEventTime, duration))
    }
}

/**
 * Runs h_2.Z and the core helpers over the step files, then zips the list returned by the first
 * executor call. The zip goes into the attachment directory under a name of the form
 * usersteps_<uuid>_<millis>.zip. The method returns the zip's Uri together with the outcome of
 * g_2.e on it. If zipping fails, or the executor returns null, the Uri is null and the flag is
 * false.
 */
fun zipUserStepsFiles(context: Context, uuid: String, file: File): ZipResult {
    @Suppress("UNCHECKED_CAST")
    val files = h_2.Z(file) as ArrayList<File>
    files.forEach {
        if (com.instabug.library.util.j_2.m(it.path)) {
            com.instabug.library.core.g_2.c(it.path)
        }
    }

    // The executor is run twice on r_2 with the same file: with 0 before zipping and with 1 after.
    // The zipping code works on the list returned by the 0 call.
    val executor = com.instabug.library.util.threading.d_2.i("Files-Encryption")
    var result = false
    var zipUri: Uri? = null

    @Suppress("UNCHECKED_CAST")
    (executor.a(r_2(file, 0)) as ArrayList<File?>?)?.apply {

        val zipFileName = "usersteps_$uuid"

        // Zipping holds the lock on h_2's class object, so two zips guarded by this block never
        // write at the same time.
        synchronized(h_2::class.java) {
            h_2.r0("IBG-Core", "zipping ${this.size} files ... ")

            var fileOutputStream: FileOutputStream? = null
            var zipOutputStream: ZipOutputStream? = null
            try {
                val zipFile = File(
                    AttachmentStorage.directoryPath(context) +
                            File.separator +
                            zipFileName +
                            "_" + System.currentTimeMillis() +
                            ".zip"
                )
                fileOutputStream = FileOutputStream(zipFile)
                zipOutputStream = ZipOutputStream(fileOutputStream)

                // Each entry is named by the file's bare name and null list slots are skipped. Two
                // files with the same name make putNextEntry throw a ZipException, which is an
                // IOException, so the catch below logs it and zipUri stays null.
                for (stepFile in this) {
                    if (stepFile != null) {
                        zipOutputStream.putNextEntry(ZipEntry(stepFile.name))
                        h_2.d(stepFile, zipOutputStream)
                        zipOutputStream.closeEntry()
                    }
                }

                h_2.r0(
                    "IBG-Core",
                    "zipping files have been finished successfully, path: ${zipFile.path}"
                )
                zipUri = Uri.fromFile(zipFile)
            } catch (e: IOException) {
                h_2.h(
                    "IBG-Core",
                    "zipping files went wrong: " + e.message + ", time in MS: " + System.currentTimeMillis(),
                    e
                )
            } finally {
                // Each stream is closed in its own try, so a failure closing the zip stream still
                // lets the file stream close.
                try {
                    zipOutputStream?.close()
                } catch (ignored: IOException) {
                }
                try {
                    fileOutputStream?.close()
                } catch (ignored: IOException) {
                }
            }
        }

        // The second step runs only when a zip file was produced. Its result becomes the returned
        // flag.
        val zipPath = zipUri?.path
        if (zipPath != null) {
            result = com.instabug.library.core.g_2.e(zipPath)
        }
    }

    @Suppress("UNCHECKED_CAST")
    (com.instabug.library.util.threading.d_2.i("Files-Encryption").a(r_2(file, 1)) as ArrayList<File>?)
        ?.apply {
            forEach {
                if (!com.instabug.library.util.j_2.m(it.path)) {
                    it.path
                }
            }
        }
    return ZipResult(
        zipUri,
        result
    )
}

/**
 * Only k_2 receivers are supported, and they get finalStep through x. Any other implementation
 * throws UnsupportedOperationException.
 */
fun kotlinx.coroutines.j_2<*>.attachCancellationHandler(finalStep: i_2) {
    if (this is k_2<*>) this.x(
        finalStep
    ) else throw UnsupportedOperationException("third-party implementation of CancellableContinuation is not supported")
}

/**
 * Checks the parent, then each further ancestor, against filters after mapping through viewMapper.
 * The view itself is not checked. The walk stops with false at the first parent that is not a
 * View.
 */
fun hasMatchingAncestor(view: View?, filters: ViewFilterGroup, viewMapper: ViewMapper): Boolean {
    if (view == null) return false
    val parent = view.parent
    if (parent is View) {
        if (filters.matches(viewMapper.map(parent))) return true
        return hasMatchingAncestor(parent, filters, viewMapper)
    }
    return false
}

/**
 * Returns true when the view, or any View ancestor, matches a masking rule. A null view is never
 * ignored.
 */
fun isIgnoredView(view: View?): Boolean {
    if (view == null) return false

    val activityTracker = com.instabug.library.internal.servicelocator.a.a_3
    // The rule set is rebuilt on every call, starting with PrivateViewFilter.instance and then
    // adding the current contents of FilterRegistry.filters, so filters registered later apply to
    // the next call.
    val maskingRules =
        SetFactory.newMutableSet(arrayOf<ViewFilter>(PrivateViewFilter.instance))
    maskingRules.addAll(FilterRegistry.filters)
    val ignoredViews = ViewFilterGroup(maskingRules)
    val viewMapper = com.instabug.library.internal.servicelocator.a.t_3

    return ignoredViews.matches(viewMapper.map(view))
            || hasMatchingAncestor(view, ignoredViews, viewMapper)
}

/**
 * Checks a packed point against packed bounds, with both ends inclusive. The x coordinate comes
 * from the high 32 bits and the y coordinate from OffsetUtils. For example, with x bounds 0..100,
 * a point at x 100 is inside. The y bounds are only read once x passes.
 */
fun isPointInBounds(
    boundsEmbedded: Long,
    pointEmbedded: Long
): Boolean {

    val left = ConstraintsUtils.getMinWidth(boundsEmbedded)
    val right = ConstraintsUtils.getMaxWidth(boundsEmbedded)
    val pointX = (pointEmbedded shr 32).toInt()

    if (pointX in left..right) {
        val top = ConstraintsUtils.getMinHeight(boundsEmbedded)
        val bottom = ConstraintsUtils.getMaxHeight(boundsEmbedded)
        val pointY = OffsetUtils.getY(pointEmbedded)
        return pointY in top..bottom
    }
    return false
}

/**
 * Sizes the map so that expectedSize entries fit under the default 0.75 load factor without a
 * resize. Sizes below 3 get expectedSize + 1. Sizes up to the upper threshold get expectedSize /
 * 0.75 + 1, so 12 gives 17. Anything larger gets Int.MAX_VALUE.
 */
fun <K, V> createLinkedHashMap(
    expectedSize: Int
): LinkedHashMap<K, V> {
    return LinkedHashMap(
        if (expectedSize < 3) {
            expectedSize + 1
        } else if (expectedSize < 1073741824) {
            (expectedSize / 0.75f + 1.0f).toInt()
        } else {
            Int.MAX_VALUE
        }
    )
}

/**
 * Null is rejected first with a "may not be null" message. The blank check is then delegated to
 * r_2.T, and when it returns true the message says "may not be blank".
 */
fun requireNotBlank(value: CharSequence?, name: String) {
    if (value == null) {
        throw IllegalArgumentException("$name may not be null")
    }
    if (androidx.camera.core.impl.utils.r_2.T(value)) {
        throw IllegalArgumentException("$name may not be blank")
    }
}

/**
 * Same as requireNotBlank, except that the second check is r_2.U and its message says "may not be
 * empty".
 */
fun requireNotEmptyText(value: CharSequence?, name: String) {
    if (value == null) {
        throw IllegalArgumentException("$name may not be null")
    }
    if (androidx.camera.core.impl.utils.r_2.U(value)) {
        throw IllegalArgumentException("$name may not be empty")
    }
}

/**
 * The name comes first here, unlike the other require helpers. Both null and empty collections
 * throw IllegalArgumentException.
 */
fun requireNonEmptyCollection(name: String, collection: Collection<*>?) {
    if (collection == null) {
        throw IllegalArgumentException("$name may not be null")
    }
    if (collection.isEmpty()) {
        throw IllegalArgumentException("$name may not be empty")
    }
}

/**
 * Zero is allowed here, unlike requirePositive.
 */
fun requireNonNegative(
    value: Int,
    name: String
) {
    require(
        value >= 0
    ) { "$name may not be negative" }
}

/**
 * Applies to the receiver, and the message always says "Content length" whatever the value
 * describes.
 */
fun Long.requireNonNegativeLength() {
    require(
        this >= 0L
    ) {
        "Content length may not be negative"
    }
}

fun requireNonNullValue(value: Any?, name: String) {
    if (value == null) {
        throw IllegalArgumentException("$name may not be null")
    }
}

/**
 * An instance of u_2 becomes a failure carrying its field a. Anything else is wrapped as success
 * through an unchecked cast, so a value of the wrong type only fails with ClassCastException when
 * the caller uses it.
 */
@Suppress("UNCHECKED_CAST")
fun <T> toResult(state: Any?): Result<T> =
    if (state is u_2) Result.failure(state.a) else Result.success(state as T)

/**
 * Anonymous classes use their full binary name, because Java reports an empty simple name for
 * them. Other classes use the simple name.
 */
fun describeIdentity(value: Any): String {

    val identityName = with(value::class.java) {

        when (true) {

            isAnonymousClass -> name
            else -> simpleName
        }
    }

    // The identity hash is formatted in hexadecimal and zero-padded to at least 7 digits. For
    // example, 0x1a2b becomes "0001a2b", giving "Foo@0001a2b".
    val format = String.format("%07x", System.identityHashCode(value))

    return "$identityName@$format"
}

/**
 * Creates the coroutine from function, receiver and completion, then resumes it once with
 * Result.success(Unit).
 */
fun <T> startCoroutineSafely(function: Function2<*, *, *>, receiver: Any?, completion: Continuation<T>) {
    try {
        val intercepted = kotlin.jvm.internal.k_2.e(kotlin.jvm.internal.k_2.b(function, receiver, completion))
        q_2.h(null, Result.success(Unit), intercepted)
    } catch (failure: Throwable) {
        completion.resumeWith(Result.failure(failure))
        throw failure
    }
}

/**
 * Takes the file name and line number from the exception's top frame, which requires a non-empty
 * stack trace. It names the class "_COROUTINE.<methodName>" and the method "_".
 */
fun coroutineStackFrame(methodName: String, exception: Exception): StackTraceElement {
    val element = exception.stackTrace[0]
    return StackTraceElement("_COROUTINE.$methodName", "_", element.fileName, element.lineNumber)
}

/**
 * The cast throws if the service lookup returns null. isAppInForeground uses this to read running
 * processes.
 */
fun getActivityManager(context: Context): ActivityManager {
    val activityManager: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    return activityManager
}

/**
 * Follows element 0 through any chain of inline descriptors and returns the first one that is not
 * inline. For a descriptor whose kind is l_2.a, it returns that descriptor unchanged after passing
 * any class found by c0 to module.a with an empty list.
 */
fun resolveInlineDescriptor(
    descriptor: kotlinx.serialization.descriptors.g_2,
    module: kotlinx.serialization.modules.b_2
): kotlinx.serialization.descriptors.g_2 {
    var resolved = descriptor
    if (resolved.d() == kotlinx.serialization.descriptors.l_2.a) {
        val capturedClass = com.instabug.apm.di.f_2.c0(resolved)
        if (capturedClass != null) {
            module.a(capturedClass, emptyList())
        }
    } else if (resolved.isInline) {
        resolved = resolveInlineDescriptor(resolved.h(0), module)
    }
    return resolved
}

/**
 * Chooses how a descriptor is written. A d_2 kind gives POLY_OBJ. o_2.b gives LIST. o_2.c depends
 * on its key descriptor. Every other kind gives OBJ.
 */
fun selectWriteMode(
    desc: kotlinx.serialization.descriptors.g_2,
    json: kotlinx.serialization.json.b_2
): WriteMode {
    val kind = desc.d()
    return when {
        kind is kotlinx.serialization.descriptors.d_2 -> WriteMode.POLY_OBJ
        kind == kotlinx.serialization.descriptors.o_2.b -> WriteMode.LIST
        kind == kotlinx.serialization.descriptors.o_2.c -> {
            // The key descriptor is element 0, resolved through inline wrappers first, so an
            // inline class wrapping a suitable key still produces MAP.
            val resolvedKey = resolveInlineDescriptor(desc.h(0), json.b)
            val keyKind = resolvedKey.d()
            if (keyKind is kotlinx.serialization.descriptors.f_2
                || keyKind == kotlinx.serialization.descriptors.m_2.a
            ) {
                WriteMode.MAP
            } else {
                // A key of any other kind is rejected with the exception that helper builds,
                // unless json.a_3.d is set, in which case the map is written as LIST.
                if (!json.a_3.d) throw io.sentry.util.a.c(resolvedKey)
                WriteMode.LIST
            }
        }
        else -> WriteMode.OBJ
    }
}

/**
 * Rejects null, empty text, and text containing any whitespace character, checked in that order.
 * For example, "a b" and "\t" fail while "ab" passes.
 */
fun requireNoBlanks(value: CharSequence?, name: String) {
    if (value == null) {
        throw IllegalArgumentException("$name may not be null")
    }
    if (value.length == 0) {
        throw IllegalArgumentException("$name may not be empty")
    }
    if (value.any { Character.isWhitespace(it) }) {
        throw IllegalArgumentException("$name may not contain blanks")
    }
}

/**
 * Clamps each of incoming's four bounds into the matching range of current and packs the result,
 * so the output always lies inside current. For example, current widths 10..50 with incoming
 * widths 0..80 give 10..50, and incoming widths 20..30 stay 20..30.
 */
fun unionIntervals(
    current: Long,
    incoming: Long
): Long = packConstraints(
    coerceEndIndex(ConstraintsUtils.getMinWidth(incoming), current),
    coerceEndIndex(ConstraintsUtils.getMaxWidth(incoming), current),
    coerceStartIndex(ConstraintsUtils.getMinHeight(incoming), current),
    coerceStartIndex(ConstraintsUtils.getMaxHeight(incoming), current)
)

/**
 * Clamps a packed point into current's bounds. The x coordinate comes from the high 32 bits and is
 * clamped to the width range. The y coordinate comes from OffsetUtils and is clamped to the height
 * range. For example, x 120 against widths 0..100 becomes 100.
 */
fun intersectIntervals(
    current: Long,
    incoming: Long
): Long = PackedInts.pack(
    RangeUtils.coerceIn(
        (incoming shr 32).toInt(),
        ConstraintsUtils.getMinWidth(current),
        ConstraintsUtils.getMaxWidth(current)
    ),
    RangeUtils.coerceIn(
        OffsetUtils.getY(incoming),
        ConstraintsUtils.getMinHeight(current),
        ConstraintsUtils.getMaxHeight(current)
    )
)

/**
 * Despite the name, a false condition throws IllegalArgumentException with message.
 */
fun requireState(message: String, condition: Boolean) {
    if (!condition) {
        throw IllegalArgumentException(message)
    }
}

fun createFontFamily(
    resId: Int,
    weight: w_2,
): d0_2 {
    return d0_2(resId, weight, 0, androidx.compose.ui.text.font.v_2(), 0)
}

/**
 * Validates before building. The max width is checked against the min width first, then the max
 * height against the min height, then both minimums against zero. For example, (5, 3, 0, 0) fails
 * the first check. Valid values are handed to ConstraintsFactory.create in min/max width, then
 * min/max height order.
 */
fun packConstraints(
    minWidth: Int,
    maxWidth: Int,
    minHeight: Int,
    maxHeight: Int
): Long {
    require(maxWidth >= minWidth) {
        "maxWidth($maxWidth) must be >= than minWidth($minWidth)"
    }
    require(maxHeight >= minHeight) {
        "maxHeight($maxHeight) must be >= than minHeight($minHeight)"
    }
    require(minWidth >= 0 && minHeight >= 0) {
        "minWidth($minWidth) and minHeight($minHeight) must be >= 0"
    }
    return ConstraintsFactory.create(
        minWidth,
        maxWidth,
        minHeight,
        maxHeight
    )
}

/**
 * Both minimums are 0. Bit 2 of offsetMask makes the width unbounded and bit 8 makes the height
 * unbounded. For example, a mask of 10 gives 0..Int.MAX_VALUE on both axes whatever the maxima
 * passed.
 */
fun packMaxConstraints(maxWidth: Int, maxHeight: Int, offsetMask: Int): Long = packConstraints(
    0,
    if ((offsetMask and 2) != 0) Int.MAX_VALUE else maxWidth,
    0,
    if ((offsetMask and 8) != 0) Int.MAX_VALUE else maxHeight,
)

/**
 * Below API level R it returns the plain application context. On R and above, when e_2.b returns a
 * non-null value for this context, the application context is first passed through e_2.a with that
 * value.
 */
fun Context.getApplicationContextCompat(): Context {
    val context = applicationContext
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val display = e_2.b(this)
        if (display != null) e_2.a(context, display) else context
    } else {
        context
    }
}
