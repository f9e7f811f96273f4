/*
 * Copies a finished network request into the log table, then moves its pending attributes and
 * applies log limits. migrate first builds column values from the entry and inserts them through
 * databaseHolder's provider. The returned row id then keys the attribute step, which reads pending
 * attributes from serviceContext's primary provider and deletes, updates or inserts each one
 * against that id. The final steps follow only when the id is positive: a session counter is
 * incremented through the tracker, the session's rows are trimmed to a per-session limit, and an
 * overall limit is applied. databaseHolder serves the insert, the attribute writes and both trims,
 * so all of them use the provider it holds at that moment.
 */
package app.networklog;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;

import app.apm.NetworkLog;
import app.apm.NetworkLogEntry;
import app.apm.logging.ApmLogger;
import app.jalmeria.DBUtil;
import app.handler.DatabaseHolder;
import app.handler.MultiTypeHandler;
import app.handler.SqlDatabase;

import apm.session.NetworkLogTracker;

import com.instabug.apm.di.f_2;

import database.DatabaseProvider;

import java.util.Map;
import java.util.Set;

import session.Session;

import app.apm.settings.CachedNetworkSettings;
import app.apm.settings.NetworkLogSettings;

/**
 * Moves one captured network request into the apm_network_log table for a session, carries its
 * pending attributes over to the new row, then enforces per-session and overall log limits.
 */
public final class NetworkLogMigrator {

    /**
     * Used only for the debug line after migration; attribute errors go to the loggers held by
     * databaseHolder and serviceContext instead.
     */
    public final ApmLogger logger = f_2.w0();
    /**
     * Supplies the database for the log insert, the attribute writes and deletes, and both trims;
     * its logger receives errors and the cap message from the attribute step.
     */
    public final DatabaseHolder databaseHolder;
    /**
     * Read only for the pending attributes, through its primary provider; read errors are logged
     * to its secondary.
     */
    public final MultiTypeHandler serviceContext;
    /**
     * Typed as the interface but cast back to CachedNetworkSettings at each use; the constructor
     * accepts only that class, so those casts hold.
     */
    public final NetworkLogSettings settings;
    /**
     * A null tracker turns migrate into a no-op; otherwise it provides the lock, the session
     * counter and dropped-log reporting.
     */
    public final NetworkLogTracker tracker;

    /**
     * Only tracker is tested for null later; the other references are used in migrate without
     * checks.
     */
    public NetworkLogMigrator(DatabaseHolder databaseHolder, MultiTypeHandler serviceContext, CachedNetworkSettings configurationRepository, NetworkLogTracker tracker) {
        this.databaseHolder = databaseHolder;
        this.serviceContext = serviceContext;
        this.settings = configurationRepository;
        this.tracker = tracker;
    }

    /**
     * Does nothing unless a tracker was supplied; a missing database leaves the row id at -1, so
     * neither attributes, counters nor trimming are touched.
     */
    public final void migrate(NetworkLogEntry networkLogEntry, Session session) {
        // Sentinel that result is compared against; result keeps this value whenever the holder
        // has no provider.
        long invalidRowId = -1;
        if (tracker != null) {
            DatabaseHolder databaseHolder = this.databaseHolder;
            String sessionId = session.getId();
            // Replaced only by the insert's return value, so it holds either the new row id or
            // whatever the insert returned on failure.
            long result = -1;
            if (((DatabaseProvider) databaseHolder.databaseProvider) != null) {
                SqlDatabase currentDatabase = ((DatabaseProvider) databaseHolder.databaseProvider).getDatabase();
                // Optional text columns are put only when the field is non-null, so a null field
                // leaves that column out of the insert rather than writing a null.
                ContentValues values = new ContentValues();
                // Every entry is assumed to be a NetworkLog; any other implementation throws
                // ClassCastException here.
                NetworkLog entry = (NetworkLog) networkLogEntry;
                Long startTime = entry.startTime;
                if (startTime != null) {
                    values.put("start_time", startTime);
                }
                String url = entry.url;
                if (url != null) {
                    values.put("url", url);
                }
                String method = entry.method;
                if (method != null) {
                    values.put("method", method);
                }
                String requestContentType = entry.requestContentType;
                if (requestContentType != null) {
                    values.put("request_content_type", requestContentType);
                }
                String responseContentType = entry.responseContentType;
                if (responseContentType != null) {
                    values.put("response_content_type", responseContentType);
                }
                String errorMessage = entry.errorMessage;
                if (errorMessage != null) {
                    values.put("error_message", errorMessage);
                }
                String radio = entry.radio;
                if (radio != null) {
                    values.put("radio", radio);
                }
                String carrier = entry.carrier;
                if (carrier != null) {
                    values.put("carrier", carrier);
                }
                String graphQlQueryName = entry.graphQlQueryName;
                if (graphQlQueryName != null) {
                    values.put("graph_ql_query_name", graphQlQueryName);
                }
                String grpcMethodName = entry.grpcMethodName;
                if (grpcMethodName != null) {
                    values.put("grpc_method_name", grpcMethodName);
                }
                String serverSideErrorMessage = entry.serverSideErrorMessage;
                if (serverSideErrorMessage != null) {
                    values.put("server_side_error_message", serverSideErrorMessage);
                }
                // These five columns are written with no null check, unlike the optional text
                // columns above.
                values.put("duration", entry.duration);
                values.put("response_code", entry.responseCode);
                values.put("client_side_error_code", entry.clientSideErrorCode);
                values.put("request_body_size", entry.requestBodySize);
                values.put("response_body_size", entry.responseBodySize);
                // These three columns were already put above; putting them again with the same
                // value leaves the row unchanged.
                String errorMessage2 = entry.errorMessage;
                if (errorMessage2 != null) {
                    values.put("error_message", errorMessage2);
                }
                String radio2 = entry.radio;
                if (radio2 != null) {
                    values.put("radio", radio2);
                }
                String carrier2 = entry.carrier;
                if (carrier2 != null) {
                    values.put("carrier", carrier2);
                }
                // The flag is stored as an integer, so true becomes 1 and false becomes 0.
                values.put("executed_on_background", entry.executedOnBackground ? 1 : 0);
                values.put("user_modified", entry.userModified);
                String networkLatencySpans = entry.networkLatencySpans;
                if (networkLatencySpans != null) {
                    values.put("network_latency_spans", networkLatencySpans);
                }
                // W3C trace columns are written as explicit nulls rather than left out, unlike the
                // optional columns above.
                Boolean isW3cTraceIdCaptured = entry.w3cTraceIdCaptured;
                if (isW3cTraceIdCaptured == null) {
                    values.putNull("is_w3c_trace_id_captured");
                } else {
                    values.put("is_w3c_trace_id_captured", isW3cTraceIdCaptured);
                }
                Long w3cTraceIdPid = entry.w3cTraceIdPid;
                if (w3cTraceIdPid == null) {
                    values.putNull("w3c_trace_id_pid");
                } else {
                    values.put("w3c_trace_id_pid", w3cTraceIdPid);
                }
                Long w3cTraceIdTimestamp = entry.w3cTraceIdTimestamp;
                if (w3cTraceIdTimestamp == null) {
                    values.putNull("w3c_trace_id_timestamp");
                } else {
                    values.put("w3c_trace_id_timestamp", w3cTraceIdTimestamp);
                }
                String generatedW3cTraceId = entry.generatedW3cTraceId;
                if (generatedW3cTraceId == null) {
                    values.putNull("generated_w3c_trace_id");
                } else {
                    values.put("generated_w3c_trace_id", generatedW3cTraceId);
                }
                String capturedW3cTraceId = entry.capturedW3cTraceId;
                if (capturedW3cTraceId == null) {
                    values.putNull("captured_w3c_trace_id");
                } else {
                    values.put("captured_w3c_trace_id", capturedW3cTraceId);
                }
                // Ties the row to its session; the per-session trim further down selects rows by
                // this column.
                values.put("session_id", sessionId);
                // Any later step keys off this returned id, so a failed insert that returns -1
                // skips attribute migration.
                long logId = currentDatabase.insert("apm_network_log", values);
                synchronized (currentDatabase) {
                    result = logId;
                }
            }
            // the new row id is the trace id under which the pending attributes are stored
            if (result != invalidRowId) {
                // Used only in the cap-reached message; string concatenation turns a null method
                // into the text null, e.g. "[null] /items".
                String logLabel = "[" + ((NetworkLog) networkLogEntry).method + "] " + ((NetworkLog) networkLogEntry).url;
                DatabaseHolder dbHolder = this.databaseHolder;
                MultiTypeHandler dbProvider = this.serviceContext;
                // Pending attributes are looked up by the entry's own id, while their new home is
                // keyed by the inserted row id stored in result.
                long entryId = ((NetworkLog) networkLogEntry).id;
                // Stays null when the handler has no primary provider, which skips the whole
                // attribute loop below.
                androidx.collection.f_2 attributes = null;
                if (((DatabaseProvider) dbProvider.primary) != null) {
                    attributes = new androidx.collection.f_2();
                    // The id becomes the selection argument by concatenation, e.g. 42 becomes
                    // "42".
                    String[] selectionArgs = {"" + entryId};
                    SqlDatabase database = ((DatabaseProvider) dbProvider.primary).getDatabase();
                    Cursor cursor = null;
                    try {
                        String tableName = "dangling_apm_network_traces_attributes";
                        cursor = database.query(tableName, null, "trace_id = ?", selectionArgs, null);
                        if (cursor != null) {
                            while (cursor.moveToNext()) {
                                attributes.put(cursor.getString(cursor.getColumnIndex("attribute_key")),
                                        cursor.getString(cursor.getColumnIndex("attribute_value")));
                            }
                            // Closing here and again in finally is harmless because a second close
                            // on a cursor has no effect.
                            cursor.close();
                        }
                    } catch (RuntimeException exception) {
                        ((ApmLogger) dbProvider.secondary).logException("Failed to get attributes: " + exception.getMessage(), exception);
                        // The map exists before the query, so attributes read before a failure are
                        // still migrated below.
                        DBUtil.reportError(0, "Failed to get attributes due to: " + exception.getMessage(), exception);
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }

                dbHolder.getClass();
                if (attributes != null) {
                    // Each pending attribute is deleted, updated or inserted against the new row
                    // id held in result.
                    for (Map.Entry attribute : (Set<Map.Entry>) attributes.entrySet()) {
                        String key = (String) attribute.getKey();
                        String value = (String) attribute.getValue();
                        // A null value means the attribute was removed, so any stored copy for
                        // this trace is deleted instead of written.
                        if (value == null) {
                            // With no provider the delete is skipped without any log entry.
                            if ((DatabaseProvider) dbHolder.databaseProvider != null) {
                                ((DatabaseProvider) dbHolder.databaseProvider).getDatabase().delete("apm_network_traces_attributes",
                                        new String[]{"" + result, key}, "trace_id = ? AND attribute_key = ?");
                            }
                        } else {
                            DatabaseProvider provider = (DatabaseProvider) dbHolder.databaseProvider;
                            // Existing attributes of the new trace are reloaded for every key so
                            // that counts include inserts from earlier iterations.
                            androidx.collection.f_2 currentAttributes = new androidx.collection.f_2();
                            if (provider != null) {
                                // Selects by the new row id, not the entry id used for the pending
                                // attributes.
                                String[] selectionArgs = {"" + result};
                                SqlDatabase database = ((DatabaseProvider) dbHolder.databaseProvider).getDatabase();
                                Cursor cursor = null;
                                try {
                                    cursor = database.query("apm_network_traces_attributes", null, "trace_id = ?", selectionArgs, null);
                                    if (cursor != null) {
                                        while (cursor.moveToNext()) {
                                            currentAttributes.put(cursor.getString(cursor.getColumnIndex("attribute_key")),
                                                    cursor.getString(cursor.getColumnIndex("attribute_value")));
                                        }
                                        cursor.close();
                                    }
                                } catch (RuntimeException exception) {
                                    ((ApmLogger) dbHolder.logger).logException("Failed to get attributes", exception);
                                    // After a read failure the map may be empty or partial, so the
                                    // key can take the insert path and be checked against a lower
                                    // count.
                                    DBUtil.reportError(0, "DB execution a sql failed: " + exception.getMessage(), exception);
                                } finally {
                                    if (cursor != null) {
                                        cursor.close();
                                    }
                                }
                            }
                            // A stored key whose value is null also yields null here, so it takes
                            // the insert path rather than the update.
                            Object oldValue = currentAttributes.get(key);
                            // A key that already exists is overwritten in place and never counts
                            // against the attribute limit.
                            if (oldValue != null) {
                                DatabaseProvider provider2 = (DatabaseProvider) dbHolder.databaseProvider;
                                if (provider2 != null) {
                                    SqlDatabase database = provider2.getDatabase();
                                    ContentValues values2 = new ContentValues();
                                    values2.put("attribute_value", value);
                                    database.update("apm_network_traces_attributes", values2, "trace_id = ? AND attribute_key= ?", new String[]{"" + result, key});
                                }
                            } else {
                                // This cap comes from preferences reached through a separate
                                // object, not from the settings field, and is read again for each
                                // new key.
                                SharedPreferences sharedPreferences = f_2.s0().preferences;
                                // The per-trace attribute cap defaults to 5 when no preferences
                                // are available or none is stored.
                                int expectedAttributes = 5;
                                if (sharedPreferences != null) {
                                    expectedAttributes = sharedPreferences.getInt("NETWORK_LOGS_ATTRIBUTES_COUNT", 5);
                                }
                                int attributesNumber = currentAttributes.d; // .size()
                                // Only equality is tested, so once the stored count reaches the
                                // cap further keys are dropped with a file log entry.
                                if (attributesNumber == expectedAttributes) {
                                    // Each placeholder is replaced literally, e.g. key userId,
                                    // label [GET] /items and cap 5 give a message naming all
                                    // three.
                                    String errorMessage = "Trace attribute \"$s1\" wasn't added to \"$s2\". Max allowed trace attributes reached. Please note that you can add up to \"$s3\" attributes to the same trace."
                                            .replace("$s1", key).replace("$s2", logLabel).replace("$s3", "" + expectedAttributes);
                                    ((ApmLogger) dbHolder.logger).logErrorToFile(errorMessage);
                                } else {
                                    if ((DatabaseProvider) dbHolder.databaseProvider != null) {
                                        ContentValues insertValues = new ContentValues();
                                        // The attribute row is keyed by the new log row, so it
                                        // follows that row's id.
                                        insertValues.put("trace_id", result);
                                        insertValues.put("attribute_key", key);
                                        insertValues.put("attribute_value", value);
                                        ((DatabaseProvider) dbHolder.databaseProvider).getDatabase().insert("apm_network_traces_attributes", insertValues);
                                    }
                                }
                            }
                        }
                    }
                }
            }


            // Written whenever a tracker exists, even when the insert returned -1 and nothing was
            // stored.
            logger.logDebug("Migrated network request: " + ((NetworkLog) networkLogEntry).url);
            long rowId = result;
            // Counters and trimming run only for a real positive row id.
            if (rowId > 0) {

                this.tracker.getClass();
                String trackerSessionId = session.getId();
                // The counter's database comes from here, not from databaseHolder, so it can
                // differ from the one holding the log row.
                DatabaseProvider dbProvider = f_2.n();
                if (dbProvider != null) {
                    // The session record must exist before its counter can be incremented, and
                    // both happen under the tracker lock so concurrent migrations do not lose
                    // counts.
                    synchronized (this.tracker.lock) {
                        SqlDatabase db = dbProvider.getDatabase();

                        NetworkLogTracker.ensureSessionRecord(db, trackerSessionId);
                        // Adds exactly one per migrated row to this session's total.
                        this.tracker.incrementCounter(db, trackerSessionId, "network_logs_total_count", 1);

                        synchronized (db) {
                            // Do nothing
                        }

                    }
                }

                DatabaseHolder dbProvider2 = this.databaseHolder;
                String sessionId2 = session.getId();
                // Read on every migration, so a changed limit applies from the next insert onward.
                long networkLogLimitCount = ((CachedNetworkSettings) this.settings).getLogLimitPerSession();

                // Stays -1 when the holder has no provider, so no dropped logs are reported.
                int deleteResultCount = -1;
                if ((DatabaseProvider) dbProvider2.databaseProvider != null) {
                    // Keeps the newest networkLogLimitCount rows of this session by descending
                    // log_id and deletes the rest; with a limit of 200 and 203 rows, the three
                    // oldest go.
                    String whereClause = "session_id = ? AND log_id NOT IN (SELECT log_id FROM apm_network_log where session_id = ? ORDER BY log_id DESC LIMIT ?)";
                    // The session id is bound twice, once for the outer filter and once for the
                    // subquery, and the limit is bound as text, e.g. 200 becomes "200".
                    String[] whereArgs = new String[]{sessionId2, sessionId2, String.valueOf(networkLogLimitCount)};
                    SqlDatabase database = ((DatabaseProvider) dbProvider2.databaseProvider).getDatabase();

                    // The number of rows removed here is what gets reported as dropped.
                    int deletedCount = database.delete("apm_network_log", whereArgs, whereClause);
                    synchronized (database) {
                        deleteResultCount = deletedCount;
                    }

                }

                // Only a positive deletion count is reported as dropped logs; -1 means no database
                // was available.
                if (deleteResultCount > 0) {
                    // The drop is reported for the same session whose rows were trimmed.
                    this.tracker.recordDroppedLogs(deleteResultCount, session.getId());
                }

                DatabaseHolder dbProvider3 = this.databaseHolder;
                CachedNetworkSettings settings = (CachedNetworkSettings) this.settings;

                long onlySessionsWithMoreThanThisNumberToBeForceStopped;

                // This limit comes from the settings object's own preferences, unlike the
                // attribute cap.
                SharedPreferences sharedPreferences = settings.preferences;
                if (sharedPreferences != null) {
                    // The overall cache limit defaults to 1000 and is passed through the limit
                    // calculator before trimming across the whole store.
                    onlySessionsWithMoreThanThisNumberToBeForceStopped = sharedPreferences.getLong("NETWORK_LOGS_CACHE_LIMIT", 1000);
                } else {
                    onlySessionsWithMoreThanThisNumberToBeForceStopped = 1000;
                }

                // Runs on every migration with a positive row id, after the per-session trim; the
                // value passed on is computeLimit's result for the preference, not the raw number
                // such as 1000.
                dbProvider3.trimToLimit(settings.limitCalculator.computeLimit(onlySessionsWithMoreThanThisNumberToBeForceStopped));

            }
        }
    }
}
