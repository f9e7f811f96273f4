/*
 * Stand-in for com.instabug.library.tracking.TrackingService, the bug-report SDK's screen tracking
 * service: the id of the session it tracks, made when the service is (the SDK's process session).
 */
package com.instabug.library.tracking;

import java.util.UUID;

public class TrackingService {
    final String sessionId = UUID.randomUUID().toString();
}
