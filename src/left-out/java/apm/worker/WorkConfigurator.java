package apm.worker;

import androidx.work.impl.v_2;

import app.galrario.FeatureFlags;

public final class WorkConfigurator {
    /**
     * Both arguments are accepted and ignored.
     */
    public WorkConfigurator(v_2 workDatabase, FeatureFlags featureFlags) {
    }
}
