package app.crash

import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import app.util.ValueProvider
import collectionUtils.DeviceUtils
import com.bumptech.glide.DatabaseSchema
import com.instabug.library.InstabugContext
import com.instabug.library.core.InstabugCore
import com.instabug.library.internal.dataretention.core.DataRetentionCallback
import com.instabug.library.internal.sharedpreferences.PreferenceMigrator
import com.instabug.library.settings.SdkSettings
import com.instabug.library.util.InstabugUtils
import contracts.PreferenceValueAccessor
import org.json.JSONArray
import storage.AttachmentStorage
import storage.DirectoryProvider
/* held back until the SDK's resume (run) and session data (buildSessionData) are in (see the README):
import analytics.AnalyticsFactory
import com.instabug.library.FeatureFlags
import com.instabug.library.InstabugState
import com.instabug.library.core.plugin.PluginManager
import com.instabug.library.internal.servicelocator.ServiceLocator
import com.instabug.library.model.UserAttributes
import com.instabug.library.model.v3Session.SessionData
import com.instabug.library.networkv2.detectors.DetectorRegistry
import com.instabug.library.sessionprofiler.SessionProfiler
import com.instabug.library.norlavo.monitoring.NorlaVoHelper
import com.instabug.survey.SurveyEventSerializer
import configuration.AnalyticsConfiguration
import contracts.Task2
import holders.MapHolder
import logging.EventCounter
import payloads.NotificationPayloads
import purchases.PurchaseUtils
import session.SessionRecord
import tracking.AnalyticsHolder
*/

/**
 * Behaviour is selected by [version]: database migrations, preference value access
 * and resuming the SDK.
 */
class DatabaseMigration : /* held back until the SDK's resume (run) is in: Task2, */ DataRetentionCallback, PreferenceValueAccessor, ValueProvider, PreferenceMigrator {
    @JvmField
    var version: Int

    constructor(version: Int) {
        this.version = version
    }

    /**
     * Only from-versions 1, 4, 5, 23, 24, 25 and 28 are kept as the selector; every other
     * from-version becomes 0, which reaches the else branches of migrate, updateDanglingTables and
     * addColumns. The toVersion argument is ignored.
     */
    constructor(fromVersion: Int, toVersion: Int) {
        version = when (fromVersion) {
            1, 4, 5 -> fromVersion
            23, 24, 25 -> fromVersion
            28 -> fromVersion
            else -> 0
        }
    }

    override fun migrate(database: SQLiteDatabase?) {
        when (version) {
            9 -> {
                // database must be non-null here; the column is added only if the check reports it
                // missing, so running this twice does not fail.
                if (!DatabaseSchema.columnExists("network_logs", "user_modified", database!!)) {
                    database.execSQL("ALTER TABLE network_logs ADD COLUMN user_modified  BOOLEAN DEFAULT 0")
                }
            }
            10 -> {
                // A null database skips these steps silently, while branches using !! throw.
                database?.let {
                    // Dangling tables are altered before the live table for 10, and after it for
                    // 13; each call picks its statements by the same version.
                    updateDanglingTables(it)
                    addColumns(it)
                }
            }
            11 -> {
                database?.let {
                    addColumns(it)
                }
            }
            12 -> {
                database?.let {
                    addColumns(it)
                }
            }
            13 -> {
                database?.let {
                    addColumns(it)
                    updateDanglingTables(it)
                }
            }
            14 -> database!!.execSQL("ALTER TABLE user ADD COLUMN last_seen INTEGER DEFAULT 0")
            15 -> {
                // SQLite only accepts a constant default in ADD COLUMN, so existing rows get
                // values captured now: the current SDK level, device name, app token and crash
                // reporting flag.
                database!!.execSQL("ALTER TABLE session_table ADD COLUMN os TEXT DEFAULT \"SDK Level ${Build.VERSION.SDK_INT}\"")
                database.execSQL("ALTER TABLE session_table ADD COLUMN device TEXT DEFAULT \"${DeviceUtils.getDeviceName()}\"")
                database.execSQL("ALTER TABLE session_table ADD COLUMN sdk_version TEXT DEFAULT \"14.1.0\"")
                val context = InstabugContext.getContext()
                database.execSQL("ALTER TABLE session_table ADD COLUMN app_version TEXT DEFAULT \""
                        + (if (context == null) null else InstabugUtils.getAppVersion(context)) + "\"")
                database.execSQL("ALTER TABLE session_table ADD COLUMN crash_reporting_enabled INTEGER DEFAULT "
                        + (if (InstabugCore.isCrashFeatureEnabled()) 1 else 0))
                database.execSQL("ALTER TABLE session_table ADD COLUMN sync_status INTEGER DEFAULT 0")
                database.execSQL("ALTER TABLE session_table ADD COLUMN app_token TEXT DEFAULT \""
                        + SdkSettings.getInstance().getAppToken() + "\"")
                // The empty JSONArray serialises to "[]", so existing rows start with an empty key
                // list.
                val emptyJsonArray = JSONArray().toString()
                database.execSQL("ALTER TABLE session_table ADD COLUMN user_attributes_keys TEXT DEFAULT \"$emptyJsonArray\"")
                database.execSQL("ALTER TABLE session_table ADD COLUMN user_events_keys TEXT DEFAULT \"$emptyJsonArray\"")
                database.execSQL("ALTER TABLE session_table ADD COLUMN users_page_enabled INTEGER DEFAULT 1")
            }
            16 -> {
                InstabugUtils.logDebug("IBG-Core", "migration 20_21")
                // Nothing is migrated without a context: no column work and no attachment
                // clearing.
                if (InstabugContext.getContext() != null) {
                    // With version 16, addColumns empties crashes_table and bugs_table before the
                    // attachment directory is cleared.
                    addColumns(database)
                    val context = InstabugContext.getContext()
                    InstabugUtils.logDebug("IBG-Core", "clearInstabugAttachmentDirectory started")
                    val attachmentDirectory = AttachmentStorage.getDirectory(context)
                    attachmentDirectory?.let {
                        AttachmentStorage.clear(it)
                        InstabugUtils.logDebug("IBG-Core", "clearInstabugAttachmentDirectory finished")
                    }
                }
            }
            17 -> database!!.execSQL("CREATE TABLE IF NOT EXISTS experiments_table ( experiment_id INTEGER PRIMARY KEY AUTOINCREMENT,experiment TEXT)")
            18 -> database!!.execSQL("ALTER TABLE crashes_table ADD COLUMN threads_details TEXT")
            19 -> {
                // Drop before create: with version 19 the crash, anr, bug and ndk tables are
                // dropped, then recreated with their current schema, and the crash_state directory
                // is cleared last.
                updateDanglingTables(database)
                addColumns(database)
                DirectoryProvider.clearDirectory("crash_state")
            }
            20 -> addColumns(database)
            else -> {
                // A failed column check counts as a missing column
                try {
                    database!!.rawQuery("SELECT * FROM crashes_table LIMIT 0", arrayOf<String>())
                        ?.use {
                            if (it.getColumnIndex("fingerprint") != -1) {
                                // Returning here leaves migrate entirely, so the ALTER below runs
                                // only when the column is absent or the check failed.
                                return
                            }
                        }
                } catch (e: Throwable) {
                }
                database!!.execSQL("ALTER TABLE crashes_table ADD COLUMN fingerprint TEXT DEFAULT NULL;")
            }
        }
    }

    fun updateDanglingTables(database: SQLiteDatabase?) {
        when (version) {
            10 -> database!!.execSQL("ALTER TABLE dangling_apm_network_log ADD COLUMN network_latency_spans  TEXT")
            13 -> {
                database!!.execSQL("ALTER TABLE dangling_apm_network_log ADD COLUMN is_w3c_trace_id_captured  BOOLEAN DEFAULT NULL")
                database.execSQL("ALTER TABLE dangling_apm_network_log ADD COLUMN w3c_trace_id_pid  INTEGER DEFAULT NULL")
                database.execSQL("ALTER TABLE dangling_apm_network_log ADD COLUMN w3c_trace_id_timestamp  INTEGER DEFAULT NULL")
                database.execSQL("ALTER TABLE dangling_apm_network_log ADD COLUMN generated_w3c_trace_id  TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE dangling_apm_network_log ADD COLUMN captured_w3c_trace_id  TEXT DEFAULT NULL")
            }
            else -> {
                // Tables are dropped, so stored rows are lost; only version 19 recreates them
                // through addColumns afterwards.
                database!!.execSQL("DROP TABLE IF EXISTS crashes_table")
                database.execSQL("DROP TABLE IF EXISTS anrs_table")
                database.execSQL("DROP TABLE IF EXISTS bugs_table")
                database.execSQL("DROP TABLE IF EXISTS ndk_crashes_table")
            }
        }
    }

    fun addColumns(database: SQLiteDatabase?) {
        when (version) {
            10 -> database!!.execSQL("ALTER TABLE apm_network_log ADD COLUMN network_latency_spans  TEXT")
            11 -> database!!.execSQL("ALTER TABLE surveys_table ADD COLUMN session_id  TEXT  DEFAULT   NULL ")
            12 -> database!!.execSQL("ALTER TABLE session_table ADD COLUMN v2_session_sent  BOOLEAN  DEFAULT  1")
            13 -> {
                database!!.execSQL("ALTER TABLE apm_network_log ADD COLUMN is_w3c_trace_id_captured  BOOLEAN DEFAULT NULL")
                database.execSQL("ALTER TABLE apm_network_log ADD COLUMN w3c_trace_id_pid  INTEGER DEFAULT NULL")
                database.execSQL("ALTER TABLE apm_network_log ADD COLUMN w3c_trace_id_timestamp  INTEGER DEFAULT NULL")
                database.execSQL("ALTER TABLE apm_network_log ADD COLUMN generated_w3c_trace_id  TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE apm_network_log ADD COLUMN captured_w3c_trace_id  TEXT DEFAULT NULL")
            }
            16 -> {
                // A null database skips the clearing instead of throwing.
                if (database != null) {
                    InstabugUtils.logDebug("IBG-Core", "clearBugsAndCrashesTables")
                    database.execSQL("DELETE FROM crashes_table")
                    database.execSQL("DELETE FROM bugs_table")
                }
            }
            19 -> {
                database!!.execSQL("CREATE TABLE IF NOT EXISTS bugs_table ( id TEXT,temporary_server_token TEXT,type TEXT,message TEXT,state TEXT,bug_state TEXT,view_hierarchy TEXT,categories_list TEXT )")
                database.execSQL("CREATE TABLE IF NOT EXISTS crashes_table ( crash_id TEXT, temporary_server_token TEXT, crash_message TEXT, crash_state TEXT, state TEXT, handled INTEGER, retry_count INTEGER,threads_details TEXT,fingerprint TEXT DEFAULT NULL,level INTEGER DEFAULT NULL,uuid TEXT DEFAULT NULL)")
                database.execSQL("CREATE TABLE IF NOT EXISTS anrs_table ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\", anr_version TEXT DEFAULT \"v1\" ,early_anr BOOLEAN DEFAULT 0,uuid TEXT DEFAULT NULL)")
                database.execSQL("CREATE TABLE IF NOT EXISTS ndk_crashes_table ( session_id TEXT PRIMARY KEY,crash_stack_trace TEXT,temp_server_token TEXT,sync_state INTEGER default 0,state_file TEXT,uuid TEXT DEFAULT NULL)")
            }
            else -> {
                // Both apm_network_log and dangling_apm_network_log get the same two columns so
                // their schemas stay matched.
                database!!.execSQL("ALTER TABLE apm_network_log ADD COLUMN client_side_error_code INTEGER DEFAULT 0")
                database.execSQL("ALTER TABLE apm_network_log ADD COLUMN grpc_method_name TEXT")
                database.execSQL("ALTER TABLE dangling_apm_network_log ADD COLUMN client_side_error_code INTEGER DEFAULT 0")
                database.execSQL("ALTER TABLE dangling_apm_network_log ADD COLUMN grpc_method_name TEXT")
            }
        }
    }

    /**
     * getInstance is called first so that settings exist before the static last sync time is read.
     */
    override fun provide(): Any {
        SdkSettings.getInstance()
        return SdkSettings.getLastSyncTime()
    }

    /**
     * Types other than these leave the editor unchanged, and null is ignored too.
     */
    override fun putValue(editor: SharedPreferences.Editor, key: String, value: Any?): SharedPreferences.Editor {
        if (value is String) {
            editor.putString(key, value)
        } else if (value is Float) {
            editor.putFloat(key, value)
        } else if (value is Int) {
            editor.putInt(key, value)
        } else if (value is Long) {
            editor.putLong(key, value)
        } else if (value is Boolean) {
            editor.putBoolean(key, value)
        } else if (value is Set<*>) {
            // The cast is unchecked; a set holding non-String elements is only caught where the
            // preferences use it.
            editor.putStringSet(key, value as Set<String>)
        }
        return editor
    }

    /**
     * The type of defaultValue chooses the getter, so it must be non-null and of the stored type;
     * a null default throws UnsupportedOperationException.
     */
    override fun getValue(preferences: SharedPreferences, key: String, defaultValue: Any?): Any? {
        val value: Any?

        when {
            defaultValue is String -> value = preferences.getString(key, defaultValue)
            defaultValue is Float -> value = preferences.getFloat(key, defaultValue)
            defaultValue is Int -> value = preferences.getInt(key, defaultValue)
            defaultValue is Long -> value = preferences.getLong(key, defaultValue)
            defaultValue is Boolean -> value = preferences.getBoolean(key, defaultValue)
            defaultValue is Set<*> -> value = preferences.getStringSet(key, defaultValue as Set<String>)
            else -> throw UnsupportedOperationException("can't persist non-primitive type")
        }

        return value
    }

    /* held back until the SDK's session data is in (NorlaVoHelper is in; the rest is in no file, see the README):
    companion object {
        @JvmStatic
        fun buildSessionData(session: SessionRecord?): SessionData {
            val appToken = NotificationPayloads.getAppToken()
            val deviceToken = NotificationPayloads.getDeviceToken()
            val userToken = NotificationPayloads.getUserToken()
            val usersPageEnabled = InstabugCore.isUsersPageEnabled()
            // The events are copied to a list before serialising.
            val events = EventCounter.getInstance().userEvents
                    .toList()

            // On a serialisation failure the error is logged and an empty JSON array is sent
            // instead.
            val eventsJson = try {
                val json = SurveyEventSerializer.serialize(events)
                        .toString()

                json
            } catch (e: Throwable) {
                InstabugUtils.logErrorWithException("IBG-Core", "parsing user events got error: " + e.message, e)
                "[]"
            }

            val attributesHolder = MapHolder(PurchaseUtils.getAttributes())
            // The attribute map is filtered before it is serialised.
            attributesHolder.map = NorlaVoHelper(2).filterItems(attributesHolder.map)
            // An empty map after filtering yields "{}" instead of an empty UserAttributes object.
            val userAttributes = (attributesHolder.map as HashMap<String, String>)
                    .takeIf { it.isNotEmpty() }
                    ?.let {
                        UserAttributes()
                                .apply {
                                    putMap(it)
                                }
                    }
            val userAttributesJson = userAttributes?.toString() ?: "{}"

            return SessionData(appToken, deviceToken, userToken, userAttributesJson, eventsJson, usersPageEnabled)
        }
    }
    */

    /* held back until the SDK's resume is in (its state manager, plugins, detectors and analytics are in no file):
    override fun run() {
        if (InstabugContext.getInstance() != null) {
            InstabugContext.getInstance().stateManager.let { stateManager ->
                synchronized(stateManager) {
                    InstabugUtils.logDebug("IBG-Core", "Resuming Instabug SDK")
                    // The state becomes ENABLED before the try, so it stays set even when the
                    // steps below fail or no context exists.
                    stateManager.setState(InstabugState.ENABLED)
                    try {
                        if (InstabugContext.getContext() != null) {
                            InstabugContext.getContext()?.let {
                                FeatureFlags.getInstance().init(it)
                            }
                            PluginManager.initPlugins(InstabugContext.getContext())
                            SessionProfiler.getInstance().flush()
                            stateManager.start()
                            stateManager.resume()
                            DetectorRegistry.register(stateManager.detectors)
                            // The analytics instance is created only once; a later resume keeps
                            // the existing one.
                            if (AnalyticsHolder.analytics == null) {
                                AnalyticsHolder.analytics = AnalyticsFactory.instance.create(
                                        ServiceLocator.analyticsConfiguration.value as AnalyticsConfiguration)
                            }
                        }
                    } catch (e: Exception) {
                        InstabugUtils.logErrorWithException("IBG-Core", "Something went wrong while Resuming Instabug SDK", e)
                    }
                }

            }
        }
        // This is logged even when no instance exists and nothing was resumed.
        InstabugUtils.logDebug("IBG-Core", "resumeSdk")
    }
    */

}
