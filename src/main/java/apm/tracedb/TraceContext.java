/*
 * Groups a trace database helper, a connection holder and a network log tracker into final public
 * fields that are set once by the constructor.
 */
package apm.tracedb;

import app.handler.CaptionViewHolder;

import apm.session.NetworkLogTracker;

import app.apm.settings.CachedNetworkSettings;

public final class TraceContext {
    public final TraceDbHelper helper;
    public final NetworkLogTracker settings;
    public final CaptionViewHolder connection;

    /**
     * Only three of the four arguments are assigned; the NetworkLogTracker argument ends up in the
     * field named settings.
     */
    public TraceContext(TraceDbHelper dbHelper, CaptionViewHolder connection, CachedNetworkSettings networkSettings, NetworkLogTracker networkTracker) {
        this.helper = dbHelper;
        this.connection = connection;
        this.settings = networkTracker;
    }
}
