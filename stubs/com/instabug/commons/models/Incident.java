/*
 * Stand-in for the bug-report SDK's incident (com.instabug.commons.models.Incident; the tree's copy of the SDK lacks
 * it, not served): an incident's report file, its metadata and its kind; the kinds the tree names (a fatal hang, a
 * background ANR, an ANR, a fatal, non-fatal or NDK crash, a termination), which the tree's session/incident SessionIncident records. The tree's incident/HangReport is one.
 */
package com.instabug.commons.models;

import android.content.Context;

import java.io.File;

public interface Incident {
    enum Type { FatalHang, BG_ANR, ANR, FatalCrash, NonFatalCrash, NDKCrash, Termination }

    File getFile(Context context);

    Object getMetadata();

    Type getType();
}
