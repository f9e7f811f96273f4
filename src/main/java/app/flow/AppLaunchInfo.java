/*
 * Immutable description of one app launch: its session, launch id, screen, launch type, start and
 * end times and whether it was a cold start. Only appLaunchId is checked for null; the other
 * strings may be null.
 */
package app.flow;

import kotlin.jvm.internal.Intrinsics;

public final class AppLaunchInfo {
    public final String sessionId;
    public final long startTime;
    public final long endTime;
    public final String appLaunchId;
    public final String screenName;
    public final String launchType;
    public final boolean isColdStart;

    public AppLaunchInfo(String sessionId, String appLaunchId, String screenName, String launchType, long startTime, long endTime, boolean isColdStart) {
        Intrinsics.checkNotNullParameter(appLaunchId, "appLaunchId");
        this.sessionId = sessionId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.appLaunchId = appLaunchId;
        this.screenName = screenName;
        this.launchType = launchType;
        this.isColdStart = isColdStart;
    }
}
