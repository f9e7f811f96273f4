package com.instabug.library.norlavo.monitoring;

import session.data.SessionDataController;
import sessiondata.SessionDataControllerHost;

/**
 * Exposes the repository given at construction as the host's session data controller.
 */
public final class SessionDataControllerProvider implements SessionDataControllerHost {

    public final SessionDataController sessionDataController;

    public SessionDataControllerProvider(SessionDataRepository sessionDataRepository) {
        this.sessionDataController = sessionDataRepository;
    }

    @Override
    public final SessionDataController getSessionDataController() {
        return this.sessionDataController;
    }
}
