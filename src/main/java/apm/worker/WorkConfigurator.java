/*
 * Constructor takes a work database and feature flags and keeps no state.
 */
package apm.worker;

import androidx.work.impl.WorkDatabase;

import app.galrario.FeatureFlags;

public final class WorkConfigurator {
    public WorkConfigurator(WorkDatabase workDatabase, FeatureFlags featureFlags) {
    }
}
