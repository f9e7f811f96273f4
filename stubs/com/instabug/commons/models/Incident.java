/*
 * Stand-in for the bug-report SDK's incident (com.instabug.commons.models.Incident; the tree's copy of the SDK lacks
 * it, not served): the kinds of incident a session is linked to, the ones the tree names (a fatal hang, a
 * background ANR), which the tree's session/incident SessionIncident records.
 */
package com.instabug.commons.models;

public interface Incident {
    enum Type { FatalHang, BG_ANR }
}
