/*
 * Immutable value record of one incident tied to a session: its session, optional incident id,
 * type, validation status and creation time. Equality, hash and text form cover all five fields,
 * so two records differ whenever any field differs, including the millisecond timestamp.
 */
package session.incident;

import androidx.compose.animation.i_2;

import com.instabug.commons.models.Incident;
import kotlin.jvm.internal.Intrinsics;

public final class SessionIncident {
    public final String sessionId;

    public final String incidentId;

    public final Incident.Type incidentType;

    public final int validationStatus;

    public final long timestamp;

    public SessionIncident(String sessionId, String incidentId, Incident.Type incidentType, int validationStatus, long timestamp) {
        // Only incidentType is checked, and passing null for it throws; sessionId and incidentId
        // are not checked here.
        Intrinsics.checkNotNullParameter(incidentType, "incidentType");
        this.sessionId = sessionId;
        this.incidentId = incidentId;
        this.incidentType = incidentType;
        this.validationStatus = validationStatus;
        this.timestamp = timestamp;
    }

    /**
     * Stamps the record with System.currentTimeMillis(), so two records built from the same
     * arguments in different milliseconds are not equal.
     */
    public SessionIncident(String sessionId, String incidentId, Incident.Type incidentType, int validationStatus) {
        this(sessionId, incidentId, incidentType, validationStatus, System.currentTimeMillis());
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionIncident)) {
            return false;
        }
        SessionIncident incident = (SessionIncident) other;
        if (!Intrinsics.areEqual(this.sessionId, incident.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.incidentId, incident.incidentId)) {
            return false;
        }
        if (this.incidentType != incident.incidentType) {
            return false;
        }
        if (this.validationStatus != incident.validationStatus) {
            return false;
        }
        // Timestamp takes part in equality, so the same incident recorded twice at different times
        // counts as two records.
        return this.timestamp == incident.timestamp;
    }

    public int hashCode() {
        int result = this.sessionId.hashCode() * 31;
        String incidentId = this.incidentId;
        // A null incidentId adds 0 to the hash, which matches equals treating two null ids as
        // equal.
        result = (result + (incidentId == null ? 0 : incidentId.hashCode())) * 31;
        result = (this.incidentType.hashCode() + result) * 31;
        result = i_2.b(this.validationStatus, result, 31);
        return Long.hashCode(this.timestamp) + result;
    }

    public String toString() {
        return i_2.t(new StringBuilder("SessionIncident(sessionId=").append(this.sessionId).append(", incidentId=").append(this.incidentId)
                .append(", incidentType=").append(this.incidentType).append(", validationStatus=").append(this.validationStatus).append(", id="), this.timestamp, ')');
    }
}
