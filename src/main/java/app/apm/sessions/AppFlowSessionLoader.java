/*
 * Loads the app flows stored for one session and attaches them to the session data, cut down to
 * the configured store limit. It queries the apm_flow table joined with its attribute rows for the
 * given session id and maps the cursor through the database handler. If the query or the mapping
 * fails, it logs the error and continues with an empty list. When flows are cut, it records in the
 * session's log counts how many existed and how many were dropped.
 */
package app.apm.sessions;

import android.database.Cursor;

import app.compat2.ComparisonUtils;
import app.flow.SessionRecord;
import app.log.json.StringExtender;
import app.session.LogCounts;
import app.session.SessionData;

import com.instabug.apm.appflow.handler.AppFlowDatabaseHandler;
import com.instabug.apm.appflow.handler.AppFlowHandler;
import com.instabug.apm.appflow.handler.AppFlowStateHandler;

import flowsettings.FlowConfig;
import flowsettings.FlowConfigSource;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class AppFlowSessionLoader implements StringExtender {
    public final AppFlowHandler flowHandler;
    public final FlowConfigSource limitProvider;

    public AppFlowSessionLoader(AppFlowHandler flowHandler, FlowConfigSource limitProvider) {
        this.flowHandler = flowHandler;
        this.limitProvider = limitProvider;
    }

    @Override
    public final void appendTag(SessionData sessionData, String sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(sessionData, "sessionCacheModel");
        // Both the handler and its storage are cast to concrete types outside the try block, so a
        // different implementation throws ClassCastException from this method before any query
        // runs.
        AppFlowStateHandler stateHandler = (AppFlowStateHandler) flowHandler;
        AppFlowDatabaseHandler databaseHandler = (AppFlowDatabaseHandler) stateHandler.storage;
        Object result;
        try {
            // The LEFT JOIN keeps flows that have no attributes as a single row with null key and
            // value, and ordering by id keeps all rows of one flow next to each other.
            Cursor cursor = databaseHandler.openDatabase()
                    .rawQuery("SELECT apm_flow.*, apm_flow_attribute.key, apm_flow_attribute.value FROM apm_flow LEFT JOIN apm_flow_attribute ON apm_flow_attribute.flow_id = apm_flow.id WHERE apm_flow.apm_session_id = ? ORDER BY apm_flow.id",
                    new String[]{sessionId});
            ArrayList flows;
            try {
                flows = databaseHandler.timeProvider.mapCursor(cursor);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            result = flows;
        } catch (Throwable e) {
            // Errors are wrapped as a Kotlin Result failure so the checks below treat opening,
            // querying and mapping failures the same way.
            result = ResultKt.createFailure(e);
        }
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            databaseHandler.logError("retrieve app flows", error);
        }
        // A failed load yields an empty list, so the session gets no flows and, being at or under
        // any non-negative limit, no counts are changed.
        List list = (List) (result instanceof Result.Failure ? null : result);
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        int limit = ((FlowConfig) limitProvider).getStoreLimit();
        // Only lists above the store limit are sorted and cut down to it
        List overflow = list.size() > limit ? list : null;
        // When the size is above the limit, the list is sorted with the given comparator and only
        // the first limit entries kept, e.g. 12 flows with a limit of 10 keeps 10.
        // The flows are ordered by their start time, so the earliest ones are kept.
        List trimmed = overflow == null ? null : CollectionsKt.take(CollectionsKt.sortedWith(overflow,
                (first, second) -> ComparisonUtils.compareValues(((SessionRecord) first).startTime, ((SessionRecord) second).startTime)), limit);
        if (trimmed == null) {
            trimmed = list;
        }
        LogCounts counts = sessionData.logCounts;
        int stored = trimmed.size();
        int total = list.size();
        // Counts are updated only when logCounts exists and something was actually cut, e.g. 15
        // flows with a limit of 10 records a total of 15 and 5 dropped; a list exactly at the
        // limit records nothing.
        LogCounts copyOrNull = counts != null && stored < total ? counts : null;
        if (copyOrNull != null) {
            copyOrNull.appFlowsTotalCount = total;
            copyOrNull.appFlowsDroppedByLimit = total - stored;
        }
        // When nothing was cut this is the loaded list itself, not a copy.
        sessionData.appFlows = trimmed;
    }
}
