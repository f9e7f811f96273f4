/*
 * Stand-in for R8's merged name com.instabug.library.sessionV3.configurations.c_2 (in no file), the bug-report
 * SDK's session tracking settings: `c`, whether sessions are tracked (the SDK's server turns it on; no server of the
 * SDK is in the build, so it stays off).
 */
package com.instabug.library.sessionV3.configurations;

public final class c_2 {
    public boolean enabled;

    public boolean c() {
        return enabled;
    }
}
