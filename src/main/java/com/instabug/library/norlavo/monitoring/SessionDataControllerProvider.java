/*
 * Adapts one SessionDataController to the session.data provider interface, returning the exact
 * instance passed to the constructor on every call.
 */
package com.instabug.library.norlavo.monitoring;

import session.data.SessionDataController;

public final class SessionDataControllerProvider implements session.data.SessionDataControllerProvider {

    public final SessionDataController sessionDataController;

    public SessionDataControllerProvider(SessionDataController sessionDataRepository) {
        this.sessionDataController = sessionDataRepository;
    }

    @Override
    public final SessionDataController getSessionDataController() {
        return this.sessionDataController;
    }
}
