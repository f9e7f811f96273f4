package app.apm.di;

import handler.ActivityStateHandler;
import handler.CompositeHandler;
import handler.Handler2;

/**
 * Wraps one session's event handler; only the composite handler is kept.
 */
public final class SessionHolder {
    public final Handler2 processor;

    public SessionHolder(CompositeHandler compositeHandler, ActivityStateHandler activityStateHandler) {
        this.processor = compositeHandler;
    }
}
