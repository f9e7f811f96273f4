/*
 * Holds the composite handler, typed as a plain event handler, that the session registry feeds
 * each event of one session to.
 */
package app.apm.di;

import handler.ActivityStateHandler;
import handler.CompositeHandler;
import handler.EventHandler;

public final class SessionHolder {
    public final EventHandler processor;

    public SessionHolder(CompositeHandler compositeHandler, ActivityStateHandler activityStateHandler) {
        this.processor = compositeHandler;
    }
}
