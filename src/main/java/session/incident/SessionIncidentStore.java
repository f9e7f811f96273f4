/*
 * Builds per-session incident data for a batch of session ids and deletes stored incidents by
 * session. fetchDataBatch turns the incidents returned by IncidentDataHelper into one JSON object
 * per session, keyed by short type codes. It also adds an empty JSON object for each requested
 * session that got no entry. saveSessions removes rows of the session_incident table for the given
 * ids. The only state is the shared INSTANCE, and getSessionData supplies nothing.
 */
package session.incident;

import com.instabug.commons.models.Incident;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.instabug.library.internal.storage.cache.dbv2.CacheDatabase;
import com.instabug.library.internal.storage.cache.dbv2.DatabaseExtKt;
import com.instabug.library.model.v3Session.SessionDataEntry;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import session.model.SessionData;
import session.data.SessionDataController;
import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies the incidents data of sessions and deletes stored incidents by session.
 */
public final class SessionIncidentStore implements SessionDataController {

    public static final SessionIncidentStore INSTANCE = new SessionIncidentStore();

    /**
     * Always returns null after checking that sessionId is not null, so per-session lookups get no
     * data from this controller.
     */
    @Override
    public SessionData getSessionData(String sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        return null;
    }

    /**
     * Groups incidents by session and then by type, keeps each type's non-null incident ids and
     * writes them as JSON arrays under a type code. Example: for ids [s1, s2], where s1 has
     * incidents (ANR, a), (FatalCrash, b) and (ANR, null), s1 maps to {"anr":["a"],"f":["b"]} and
     * s2 maps to an empty object, both tagged "cd".
     */
    @Override
    public Map<String, SessionDataEntry> fetchDataBatch(List sessionsIds) throws JSONException {
        final List<SessionIncident> incidents = IncidentDataHelper.INSTANCE.queryIncidents(sessionsIds);
        Intrinsics.checkNotNullParameter(incidents, "incidents");

        // LinkedHashMap keeps sessions in the order their first incident appears in the query
        // result.
        final Map<String, List<SessionIncident>> incidentsBySessions = new LinkedHashMap<>();
        for (SessionIncident incident : incidents) {
            List<SessionIncident> group = incidentsBySessions.get(incident.sessionId);
            if (group == null) {
                group = new ArrayList<>();
                incidentsBySessions.put(incident.sessionId, group);
            }
            group.add(incident);
        }

        final Map<String, SessionDataEntry> sessionsMap = new LinkedHashMap<>(MapsKt.mapCapacity(incidentsBySessions.size()));
        for (Map.Entry<String, List<SessionIncident>> it2 : incidentsBySessions.entrySet()) {
            final String sessionId = it2.getKey();
            final List<SessionIncident> sessionIncidents = it2.getValue();
            Intrinsics.checkNotNullParameter(sessionIncidents, "incidents");
            final Map<Incident.Type, List<SessionIncident>> incidentTypesMap = new LinkedHashMap<>();
            for (SessionIncident incident : sessionIncidents) {
                List<SessionIncident> group = incidentTypesMap.get(incident.incidentType);
                if (group == null) {
                    group = new ArrayList<>();
                    incidentTypesMap.put(incident.incidentType, group);
                }
                group.add(incident);
            }

            final Map<String, List<SessionIncident>> incidentIdsMap = new LinkedHashMap<>(MapsKt.mapCapacity(incidentTypesMap.size()));
            for (Map.Entry<Incident.Type, List<SessionIncident>> it3 : incidentTypesMap.entrySet()) {
                final Incident.Type type = it3.getKey();
                final String typeKey;
                // Each listed type gets a short key; any other value throws
                // NoWhenBranchMatchedException and aborts the whole batch.
                switch (type) {
                    case ANR:
                        typeKey = "anr";
                        break;
                    case BG_ANR:
                        typeKey = "bg_anr";
                        break;
                    case FatalHang:
                        typeKey = "fh";
                        break;
                    case FatalCrash:
                        typeKey = "f";
                        break;
                    case NonFatalCrash:
                        typeKey = "nf";
                        break;
                    case NDKCrash:
                        typeKey = "ndkc";
                        break;
                    case Termination:
                        typeKey = "ats";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                incidentIdsMap.put(typeKey, it3.getValue());
            }

            final Map<String, List<String>> sessionIncidentIdsMap = new LinkedHashMap<>(MapsKt.mapCapacity(incidentIdsMap.size()));
            for (Map.Entry<String, List<SessionIncident>> it3 : incidentIdsMap.entrySet()) {
                final List<String> incidentIds = new ArrayList<>();
                for (SessionIncident incident : it3.getValue()) {
                    String incidentId = incident.incidentId;
                    // Incidents without an id still create their type group above but add no
                    // element to its list.
                    if (incidentId != null) {
                        incidentIds.add(incidentId);
                    }
                }
                sessionIncidentIdsMap.put(it3.getKey(), incidentIds);
            }

            JSONObject sessionIncidentData = new JSONObject();
            for (Map.Entry<String, List<String>> it3 : sessionIncidentIdsMap.entrySet()) {
                List<String> value = it3.getValue();
                // Empty lists are dropped, so a type whose incidents all lack an id gets no key at
                // all rather than an empty array.
                if (value == null || value.isEmpty()) {
                    value = null;
                }
                List<String> value1 = value;
                if (value1 != null) {
                    sessionIncidentData.put(it3.getKey(), new JSONArray(value1));
                }
            }
            sessionsMap.put(sessionId, new SessionDataEntry(sessionIncidentData, "cd"));
        }

        // Requested ids that got no entry above.
        final List<String> sessionsWithNoIncidents = CollectionsKt.minus((Iterable<String>) sessionsIds, sessionsMap.keySet());
        final int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(sessionsWithNoIncidents, 10));
        // Capacity never goes below 16, even for an empty list.
        final Map<String, SessionDataEntry> sessionsWithEmptyDataMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (String sessionId : sessionsWithNoIncidents) {
            sessionsWithEmptyDataMap.put(sessionId, new SessionDataEntry(new JSONObject(), "cd"));
        }

        // The two maps share no keys, so nothing is overwritten; the result lists sessions without
        // incidents first, then those with data.
        return MapsKt.plus(sessionsWithEmptyDataMap, sessionsMap);
    }

    /**
     * Despite its name, deletes every row of session_incident whose session_id is in sessionsIds
     * instead of storing anything.
     */
    @Override
    public void saveSessions(List sessionsIds) {
        // Resolves the injected incidents helper before deleting
        IncidentDataHelper.INSTANCE.getClass();
        Object result;
        try {
            // The selection text comes from formatList and the bound values from wrapColumns, both
            // built from the same id list.
            String selection = "session_id IN ".concat(DatabaseExtKt.formatList(sessionsIds));
            ArrayList selectionArgs = DatabaseExtKt.wrapColumns(sessionsIds);
            Pair pair = new Pair<>(selection, selectionArgs);
            CacheDatabase database = CacheDatabase.getInstance();
            Intrinsics.checkNotNullExpressionValue(database, "getInstance()");
            result = database.delete("session_incident", (String) pair.getFirst(), (List) pair.getSecond());
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        // Hands the outcome to getOrReportError with Unit as the fallback value and a failure
        // message.
        IncidentDataHelper.getOrReportError(result, Unit.INSTANCE, "Failed to delete incidents by sessions ids ");
    }
}
