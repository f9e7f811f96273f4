package app.core;

import java.util.List;

import collections.CollectionUtils;

public abstract class DiagnosticsTables {
    /**
     * Names of every diagnostics table, in the order listed; keep this in step when a table is
     * added.
     */
    public static final List tableNames = CollectionUtils.listOf(
            new String[]{
                    "sdk_events", "diagnostics_custom_traces",
                    "custom_traces_attributes", "non_fatal",
                    "non_fatal_occurrence"
            });
}
