/*
 * Acts as the dispatcher implementation by keeping, as public final fields, the shared component
 * bundle and the network log tracker handed in at construction.
 */
package app.apm.di;

import app.apm.logging.ApmLogger;
import apm.session.NetworkLogTracker;
import app.galrario.FeatureFlags;

public final class ApmRepository implements FendaVanDispatcher {
    public final ApmComponents components;
    public final NetworkLogTracker sink;

    public ApmRepository(ApmComponents apmComponents, NetworkLogTracker networkLogTracker, FeatureFlags featureFlags, ApmLogger apmLogger) {
        this.components = apmComponents;
        this.sink = networkLogTracker;
    }
}
