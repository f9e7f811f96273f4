/*
 * Stand-in for com.instabug.library.settings.ServerTimeStore, the bug-report SDK's offset of its server's
 * clock (seconds; 0 unknown). The server is outside, so it stays unknown unless set.
 */
package com.instabug.library.settings;

public final class ServerTimeStore {
    private static final ServerTimeStore INSTANCE = new ServerTimeStore();

    public volatile long serverTimeOffset;

    private ServerTimeStore() {
    }

    public static ServerTimeStore getInstance() {
        return INSTANCE;
    }
}
