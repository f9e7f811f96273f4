/*
 * Merges several unrelated callbacks and helpers into one class. The type field, fixed by each
 * constructor, decides which behaviour a method runs and how primary and secondary, two untyped
 * slots, must be cast. Each constructor fills the slots, and later calls cast them back, so a
 * method only works on an instance built by the matching constructor: for example, the pie-chart
 * hit test needs a PieChart in primary, and setLastSurveyTime needs the type-16 editor. Request
 * callbacks j and h route by type to onResponse, onResult or onError, which report to a listener
 * kept in primary. getInstance lazily builds one shared type-16 instance.
 */
package appstate

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.util.DisplayMetrics
import android.util.SparseArray

import androidx.media3.common.s_2
import androidx.media3.common.t_2

import com.android.billingclient.api.q_2
import com.bumptech.glide.load.resource.bitmap.o_2
import com.github.mikephil.charting.charts.PieChart
import com.instabug.crash.models.`a$a`
import com.instabug.library.datahub.w_2
import com.instabug.library.internal.filestore.y_2
import com.instabug.library.networkv2.RateLimitedException
import com.instabug.library.networkv2.RequestResponse

import java.io.IOException

import app.files.ops.r_2

import ly.img.android.pesdk.ui.panels.u0_2

import org.apache.commons.logging.LogFactory
import org.json.JSONException
import org.json.JSONObject

import r3.e0_2

import t4.g0_2

import app.handler.v_2

import app.util.ValueProvider

import screenshot.BitmapListener

class DispatchHandler :
    o_2,
    s9.c_2,
    ValueProvider,
    ri.f_2,
    BitmapListener {
    // selects which of the merged behaviours each method runs
    @JvmField
    val type: Int
    /**
     * First untyped slot: depending on type it holds a PackageManager, a chart, a listener, a
     * String or other objects. Most methods cast it without first checking type.
     */
    @JvmField
    var primary : Any? = null
    /**
     * Second untyped slot, read the same way. Some constructors leave it null, and
     * setLastSurveyTime, onResult and subscribe check for that before use.
     */
    @JvmField
    var secondary : Any? = null

    companion object {
        /**
         * Shared instance filled by getInstance; it stays null until a context is available.
         */
        @JvmField
        var instance: DispatchHandler? = null

        /**
         * Builds the type-16 instance on the first call that finds a non-null context. Until then
         * it returns null, and the next call tries again.
         */
        @JvmStatic
        fun getInstance(): DispatchHandler? {
            if (instance == null) {
                val context = com.instabug.library.f_2.b()
                if (context != null) {
                    instance = DispatchHandler(context, 16)
                }
            }
            return instance
        }
    }

    /**
     * Note the order: p1 goes to secondary and p2 to primary, the reverse of the (type, p1, p2)
     * constructor below.
     */
    constructor(p1 : Any?,p2:Any?,type: Int) {
        this.type = type
        secondary = p1
        primary = p2
    }

    /**
     * Type 1 keeps the source and a set copy of its a list, so duplicates collapse; a null source
     * gives an empty set.
     */
    constructor(source:q.e_2?) {
        type = 1
        primary = source
        secondary = if (null != source) HashSet(
            ArrayList(
                source.a
            )
        ) else emptySet()
    }

    /**
     * Type 2 keeps flags in primary and builds a SparseArray holding only those entries of array
     * whose keys flags.a(i) yields, for i from 0 until flags.b(). If a listed key has no entry in
     * array, the cast to e3.b_2 throws.
     */
    constructor(flags: androidx.media3.common.q_2, array: SparseArray<*>) {
        type = 2
        primary = flags
        val sparseArray = SparseArray<e3.b_2>(flags.b())
        for (i in 0 until flags.b()) {
            val key = flags.a(i)
            val trackGroupInfos = array[key] as e3.b_2
            sparseArray.append(key, trackGroupInfos)
        }
        secondary = sparseArray
    }

    /**
     * Type 3: secondary is an array as long as formats, all null until createTracks fills each
     * index.
     */
    constructor(formats:List<*>) {
        type = 3
        primary = formats
        secondary = arrayOfNulls<e0_2>(formats.size)
    }

    // the argument is not used, this variant is always type 4
    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int) {
        type = 4
    }

    /**
     * Any type number can be passed here, so both slots must hold what that type's methods will
     * cast them to.
     */
    constructor(type: Int, p1: Any?, p2: Any?) {
        this.type = type
        primary = p1
        secondary = p2
    }

    /**
     * Type 6: primary is the chart read by the hit test in a, and secondary starts as an empty
     * list.
     */
    constructor(p1: PieChart) {
        type = 6
        secondary = ArrayList<Any?>()
        primary = p1
    }

    /**
     * Secondary is a snapshot of ui.a.a_3 taken at construction, while d reads ui.a.b and ui.a.c
     * afresh on each call.
     */
    constructor(p1: ob.a?) {
        val hosts = ui.a.a_3
        type = 7
        primary = p1
        secondary = hosts
    }

    /**
     * Type 0 stores only the handler; secondary stays null.
     */
    constructor(eventsHandler: i_2) {
        type = 0
        primary = eventsHandler
    }

    /**
     * Type 13: query later passes both arguments together to a new w_2.
     */
    constructor(p1: r_2, operation: lh.e_2) {
        type = 13
        primary = p1
        secondary = operation
    }

    /**
     * For any type but 16, a null context throws at the !!, and primary gets the PackageManager.
     * If the package lookup fails, the error is logged and secondary stays null, which
     * getApplicationLabel turns into (unknown). Flag 128 is PackageManager.GET_META_DATA.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    constructor(context: Context?, type: Int) {
        this.type = type
        if (type != 16) {
            val packageManager = context!!.packageManager
            primary = packageManager
            val packageName = context.packageName
            try {
                secondary = packageManager.getApplicationInfo(packageName, 128)
            } catch (e: PackageManager.NameNotFoundException) {
                e.message
                com.instabug.library.util.h_2.h("IBG-Core", "Error while getting application info", e)
            }
        } else if (context != null) {
            // Type 16 with a context: primary holds the survey preferences and secondary an editor
            // on them, which setLastSurveyTime and onResult write through. A null context or null
            // prefs leaves the slots null.
            val prefs: com.instabug.library.internal.sharedpreferences.h_2? =
                com.instabug.library.internal.servicelocator.a.c(context, "instabug_survey")
            primary = prefs
            if (prefs != null) {
                secondary = prefs.edit()
            }
        }
    }

    /**
     * Type 19 holds a logger and an empty map.
     */
    constructor() {
        type = 19
        primary = LogFactory.getLog(DispatchHandler::class.java)
        secondary = HashMap<Any?,Any?>()
    }

    /**
     * The assignment runs while holding the stream's own lock, so it cannot interleave with other
     * code that synchronizes on the same stream.
     */
    override fun f() {
        val stream = primary as com.bumptech.glide.load.resource.bitmap.w_2
        synchronized(stream) {
            stream.d = stream.b.size
        }
    }

    /**
     * If the l7.d_2 in secondary holds an exception, a non-null bitmap is first given to pool.b
     * and then the exception is rethrown. With no stored exception, the method does nothing.
     */
    override fun b(bitmap: Bitmap?, pool: com.bumptech.glide.load.engine.bitmap_recycle.d_2) {
        val exception: IOException? = (secondary as l7.d_2).c
        if(exception != null){
            if (bitmap != null) {
                pool.b(bitmap)
            }
            throw exception
        }
    }

    /**
     * Maps a touch point to a pie slice. It returns null when the point's distance exceeds the
     * radius. Otherwise it makes the point's angle relative to the chart rotation and takes the
     * first index whose S0 value exceeds that angle.
     */
    override fun a(xPos: Float, yPos: Float): s9.b_2? {
        val distance = (primary as o9.e_2).j(xPos, yPos)
        if (distance > (primary as o9.e_2).getRadius())
            return null
        var angle = (primary as o9.e_2).k(xPos, yPos)
        val chart: o9.c_2 = primary as o9.e_2
        if (chart is PieChart) {
            chart.getAnimator()
            angle /= 1.0f
        }
        val pieChart = primary as PieChart
        var shifted: Float = angle - pieChart.getRotationAngle()
        val metrics: DisplayMetrics = x9.g_2.a_3
        // Adding 360 until the value is non-negative, then taking % 360, puts it in [0, 360): an
        // angle of 30 with rotation 270 gives -240, then 120.
        while (shifted < 0.0f) {
            shifted += 360.0f
        }
        val rotation = shifted % 360f
        var index = 0
        var maxIndex = -1
        while (index < pieChart.S0.size) {
            val sum = pieChart.S0[index]
            if (sum > rotation) {
                maxIndex = index
                break
            }
            index++
        }
        // No S0 value above the angle means the touch matches no slice.
        if (maxIndex < 0) {
            return null
        }
        val dataSets = (primary as o9.e_2).getData().i as List<*>?
        var dataSetS: u9.b_2?
        // pick the data set with the most entries
        if (dataSets != null && !dataSets.isEmpty()) {
            dataSetS = dataSets[0] as u9.b_2
            // Ties keep the earlier data set, since only a strictly larger f() replaces the
            // current pick.
            for (dataSet in dataSets) {
                val ds = dataSet as q9.d_2
                val count = ds.f()
                val current = dataSetS as q9.d_2
                dataSetS = current
                if (count > current.f())
                    dataSetS = ds
            }
        } else {
            dataSetS = null
        }

        // An index at or past that data set's f() has no entry, so no highlight is returned.
        if (maxIndex >= (dataSetS as q9.d_2).f())
            return null
        val emphasized = ((primary as PieChart).getData() as q9.h_2).h()
        val entry = emphasized.g(maxIndex)
        // The highlight carries the slice index, the entry's y value, the touch point, 0 and
        // emphasized.d.
        return s9.b_2(maxIndex, entry.getY(), xPos, yPos, 0, emphasized.d)
    }

    /**
     * Logs the capture failure and passes the error on to the core object held in secondary.
     */
    override fun e(error: Throwable) {
        u0_2.p(error, StringBuilder("initial screenshot capturing got error: "), "IBG-Core")
        (secondary as com.instabug.library.core.b_2).x(error)
    }

    /**
     * Acts only when the context lookup returns non-null: the activity from primary, the bitmap
     * and a callback wrapping the core go to d_2.m.
     */
    override fun r(bitmap: Bitmap?) {
        com.instabug.library.util.h_2.e("IBG-Core",
            "[InitialScreenshotHelper#createCapturingListener] Capturing succeeded.")
        val activity = primary as Activity
        val core = secondary as com.instabug.library.core.b_2
        if (com.instabug.library.f_2.b() != null) {
            val callback = qc.a(core, 9)
            com.instabug.library.util.threading.d_2.m(yb.a(activity, 12, bitmap, callback))
        }
    }

    /**
     * Routes by type. Types 8, 9 and 11 expect a RequestResponse, and 10 expects a String. Any
     * other type expects a list of user attributes, which are copied with the uuid from primary
     * and then replace the stored ones.
     */
    override fun j(result: Any?) {
        when(type){
            8,9,11 ->{
                onResponse(result as RequestResponse?)
            }
            10 ->{
                onResult(result as String?)
            }
            else -> {
                val attributesList = result as List<*>?
                if (attributesList != null) {
                    val uuid = primary as String?
                    val attributes = ArrayList<com.instabug.library.model.h_2>()
                    for (item in attributesList) {
                        val attribute = item as com.instabug.library.model.h_2
                        val builder = com.instabug.library.model.g_2(attribute.b, attribute.c)
                        builder.e = false
                        builder.d = uuid
                        builder.c = 1
                        attributes.add(builder.a())
                    }
                    // The delete matches type 1 and the uuid from l8.a.l(), not the uuid in
                    // primary that the new copies carry.
                    val currentUuid = l8.a.l()
                    // remove the stored attributes of this type for the current user
                    synchronized(sh.a::class.java) {
                        val database: v_2 = qh.a.a().c()
                        val whereArgs = arrayOf(1.toString(), currentUuid)
                        database.G()
                        try {
                            database.H("user_attributes_table", whereArgs, "type = ? AND uuid =?")
                            database.Z()
                        } finally {
                            database.I()
                            synchronized(database) {}
                        }
                    }
                    val database: v_2 = qh.a.a().c()
                    database.G()
                    try {
                        for (attribute in attributes) {
                            // Because && binds tighter than ||, an attribute is skipped if its a
                            // is not 1 and fd.c_2.f rejects its b and c, or if M returns anything
                            // but -1. Only the rest reach sh.a.P.
                            if (attribute.a != 1 && !fd.c_2.f(attribute.b, attribute.c)
                                || database.M("user_attributes_table", sh.a.B(attribute)) != -1L) {
                                continue
                            }
                            sh.a.P(attribute)
                        }
                        val tracker = com.instabug.library.internal.servicelocator.a.a_3
                        sh.a.O(100)
                        database.Z()
                    } finally {
                        database.I()
                        synchronized(database) {}
                    }
                }
            }
        }
    }

    /**
     * Unlike j, which sends type 10 to onResult, this sends types 8 to 11 to onError. Any other
     * type only logs a user-attribute sync failure.
     */
    override fun h(error: Any?) {
        when(type){
            8,9,10,11 ->{
                onError(error as Throwable)
            }
            else -> {
                val throwable = error as Throwable
                com.instabug.library.util.h_2.h("IBG-Core", "Syncing user attributes got error: ${throwable.message}", throwable)
            }
        }
    }

    /**
     * A sanitizer is returned only when primary is set, xa.c_2.m() is true and the first delegated
     * property reads true; otherwise the result is null. The sanitizer gets both hosts, each
     * taking its default when ui.a holds null, plus the set from the second delegated property.
     */
    override fun d(): pb.a? {
        val provider = primary as ob.a?
        if (provider != null) {
            val config = provider as ob.b_2
            val enabled = (config.a as xa.c_2).m()
            var sanitize = false
            if (enabled) {
                val property = ob.b_2.d[0]
                if (config.b.getValue(config, property) as Boolean) {
                    sanitize = true
                }
            }
            if (sanitize) {
                val host = ui.a.b ?: "api.instabug.com"
                val apmHost = ui.a.c ?: "api-apm.instabug.com"
                val hosts = setOf(host, apmHost)
                val property = ob.b_2.d[1]
                @Suppress("UNCHECKED_CAST")
                val excluded = config.c.getValue(config, property) as Set<String>
                return com.instabug.apm.networkinterception.sanitization.a(hosts, excluded)
            }
        }
        return null
    }

    /**
     * Falls back to (unknown) when the application info lookup failed in the constructor.
     */
    fun getApplicationLabel(): String {
        val info = secondary as ApplicationInfo?
        return (if (info != null) (primary as PackageManager).getApplicationLabel(info) else "(unknown)") as String
    }

    /**
     * The checks run in order: a first_party type, then a null product id, then a null type, each
     * throwing IllegalArgumentException. If all pass, q_2 is built from this instance.
     */
    fun build(): q_2 {
        if ("first_party" == (secondary as String?)) {
            throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
        }
        if ((primary as String?) == null) {
            throw IllegalArgumentException("Product id must be provided.")
        }
        if ((secondary as String?) == null) {
            throw IllegalArgumentException("Product type must be provided.")
        }
        return q_2(this)
    }

    /**
     * Puts the value through the editor in secondary and applies it. With no editor, as when the
     * survey preferences were null, nothing is written.
     */
    fun setLastSurveyTime(l: Long){
        if (null != secondary)
            (secondary as SharedPreferences.Editor).putLong("last_survey_time", l)
        if (null != secondary)
            (secondary as SharedPreferences.Editor).apply()
    }

    /**
     * Only meaningful on a type-2 instance, whose primary holds the flags.
     */
    fun contains(flag: Int): Boolean {
        return (primary as androidx.media3.common.q_2).a.get(flag)
    }

    /**
     * For each index of secondary, creates a track from q with id g.d and gives it a format copied
     * from the matching entry of primary. The output is then stored at the same index of
     * secondary.
     */
    fun createTracks(q: r3.q_2, g: g0_2) {
        for (i in (secondary as Array<*>).indices) {
            g.b()
            g.d()
            val output = q.track(g.d, 3)
            val format: t_2 = (primary as List<*>)[i] as t_2
            val sampleMimeType = format.n
            // The check is passed true only for the CEA-608 and CEA-708 closed-caption MIME types.
            us.d_2.h("application/cea-608" == sampleMimeType || "application/cea-708" == sampleMimeType, "Invalid closed caption MIME type provided: $sampleMimeType")
            var streamId = format.a
            // A format without its own id takes one from g.c().
            if (streamId == null) {
                streamId = g.c()
            }
            // Only the id, MIME type, e, d, G (as F) and q (as p) are carried into the new format.
            val build = s_2()
            build.a=(streamId)
            build.c(sampleMimeType)
            build.e=(format.e)
            build.d=(format.d)
            build.F=(format.G)
            build.p=(format.q)
            output.b(t_2(build))
            @Suppress("UNCHECKED_CAST")
            (secondary as Array<e0_2?>)[i] = output
        }
    }

    /**
     * A null source gives null without building w_2. Otherwise a fresh w_2 is made from both slots
     * on every call.
     */
    fun query(source: y_2?): MutableList<*>? {
        return if (source != null) {
            w_2(primary as r_2, secondary as lh.e_2)
                .c(source)
        } else null
    }

    /**
     * Subscribes only while secondary is null, then keeps the subscription there, so repeated
     * calls subscribe once. The lock makes the check and the assignment a single step against
     * other calls.
     */
    fun subscribe() {
        synchronized(this) {
            val subscription = secondary as com.instabug.library.core.eventbus.eventpublisher.f_2?
            secondary = subscription ?: h_2.d.s(com.instabug.apm.appStateDispacher.a(this, 1))
        }
    }

    /**
     * Types 8, 9 and every type other than 10 log the error and forward it to the listener in
     * primary; type 10 never reaches the listener.
     */
    fun onError(error: Throwable) {
        when(type){
            8->{
                us.e_2.f(0, "uploading bug logs got error: ${error.message}", error)
                com.instabug.library.util.h_2.h("IBG-BR", "uploading bug logs got error", error)
                (primary as ri.f_2).h(error)
            }
            9->{
                u0_2.p(error, StringBuilder("triggeringChatRequest got error: "), "IBG-BR")
                (primary as ri.f_2).h(error)
            }
            10->{
                // A rate limit stores its period through xe.a and hands the context and crash to
                // l_2.v. Any other error is only logged.
                if (error is RateLimitedException) {
                    val rateLimitedException: RateLimitedException = error
                    val crash = primary as ve.d_2
                    val context = secondary as Context
                    xe.a.m().k(rateLimitedException.getPeriod())
                    com.instabug.library.util.h_2.e("IBG-CR", String.format("You've reached the maximum number of requests in %s. You can read more about our rate limiting policy at this link: https://docs.instabug.com/docs/rate-limits", "Crashes"))
                    kotlin.jvm.internal.l_2.v(context, crash)
                }
                else {
                    com.instabug.library.util.h_2.e("IBG-CR", "Something went wrong while uploading crash")
                }
            }
            else->{
                com.instabug.library.util.h_2.h("IBG-FR","FeaturesRequests request got error: ",error)
                (primary as ri.f_2).h(error)
            }
        }

    }

    /**
     * Type 8 reports true and the default case reports the parsed JSON body; both use !!, so a
     * null response throws. Type 9 ignores a null response and otherwise reports the chat number.
     */
    fun onResponse(requestResponse: RequestResponse?) {
        when(type){
            8->{
                com.instabug.library.util.h_2.r0("IBG-BR", com.symero.planyourgramScheduler.o_2.h(requestResponse,
                    StringBuilder("uploading bug logs succeeded, Response code: "), "IBG-BR",
                    "uploading bug logs onNext, Response body: ").append(requestResponse!!.getResponseBody()).toString())
                (primary as ri.f_2).j(true)
            }
            9->{
                if (null != requestResponse){
                    com.instabug.library.util.h_2.r0("IBG-BR", com.symero.planyourgramScheduler.o_2.h(requestResponse,
                        StringBuilder("triggeringChatRequest Succeeded, Response code: "), "IBG-BR",
                        "triggeringChatRequest Succeeded, Response body: ").append(requestResponse.getResponseBody()).toString())
                    // Only a 200 response reports a chat number. A malformed body is passed on as
                    // an error, and so is any other code.
                    if (requestResponse.getResponseCode() == 200) {
                        try {
                            if (requestResponse.getResponseBody() != null) {
                                (primary as ri.f_2).j(JSONObject(requestResponse.getResponseBody() as String).getString("chat_number"))
                            }
                        } catch (jsonException: JSONException) {
                            // a malformed body is reported to the listener
                            (primary as ri.f_2).h(jsonException)
                        }
                    } else {
                        (primary as ri.f_2).h(Throwable("Triggering chat got error with response code:" + requestResponse.getResponseCode()))
                    }
                }
            }
            else->{
                com.instabug.library.util.h_2.r0("IBG-FR", com.symero.planyourgramScheduler.o_2.h(requestResponse,
                    StringBuilder("FeaturesRequests request succeeded, Response code: "), "IBG-FR",
                    "FeaturesRequests request succeeded,Response body: ").append(requestResponse!!.getResponseBody()).toString())

                // A code other than 200 becomes an error carrying that code. A 200 with a null
                // body is only logged, and the listener is not called.
                if (requestResponse.getResponseCode() == 200) {
                    try {
                        if (requestResponse.getResponseBody() == null) {
                            com.instabug.library.util.h_2.g("IBG-FR", "Request response is null")
                        } else {
                            (primary as ri.f_2).j(JSONObject(requestResponse.getResponseBody() as String))
                        }
                    } catch (jsonException: JSONException) {
                        us.e_2.f(0, "FeaturesRequests request got error: " + jsonException.message, jsonException)
                        com.instabug.library.util.h_2.h("IBG-FR", "FeaturesRequests request got JSONException: " + jsonException.message, jsonException)
                        (primary as ri.f_2).h(jsonException)
                    }
                } else {
                    (primary as ri.f_2).h(Throwable("Fetching FeaturesRequests request got error with response code:" + requestResponse.getResponseCode()))
                }
            }
        }
    }

    /**
     * Type 10 handles the crash-upload reply. Any other type stores the value as the survey
     * country code.
     */
    fun onResult(p0: String?) {
        when(type){
            10->{
                if (p0==null){
                    com.instabug.library.util.h_2.r0("IBG-CR", "Crash uploading response was null, aborting...")
                }
                else{
                    xe.a.m().c(0L)
                    com.instabug.library.util.h_2.e("IBG-CR", "crash uploaded successfully")

                    // The crash gets the reply as c and the logs-ready state and is passed on as a
                    // report. The same token and state are then written to its stored row, but
                    // only when the crash has an id.
                    val crash = primary as ve.d_2
                    crash.c = p0
                    val state = `a$a`.LOGS_READY_TO_BE_UPLOADED
                    crash.g = state
                    val crashHandler = com.instabug.commons.di.a.k_3.value as com.instabug.crash.a
                    com.instabug.commons.di.a.l_3.value
                    val report: ve.a = pe.b_2.b(crash)
                    (crashHandler as pe.c_2).a(report)
                    val contentValues = ContentValues()
                    contentValues.put("temporary_server_token", p0)
                    contentValues.put("crash_state", state.name)
                    val crashId = (primary as ve.d_2).b
                    if (crashId != null)
                        te.b_2.e(contentValues, crashId)
                    val uploadedCrash = primary as ve.d_2
                    we.d_2.h(secondary as Context, uploadedCrash)
                    we.d_2.d()
                }
            }
            else->{
                // Like setLastSurveyTime, this does nothing without an editor in secondary.
                if (null != secondary)
                    (secondary as SharedPreferences.Editor).putString("survey_resolve_country_code", p0)
                if (null != secondary)
                    (secondary as SharedPreferences.Editor).apply()
            }
        }
    }
}
