/*
 * Singleton marker telling AccountAdapterDelegate to refresh only the auto-post switch state.
 */
package com.symero.planyourgramScheduler.screens.workspace.delegates;

public final class CheckedStatePayload {
    public static final CheckedStatePayload INSTANCE = new CheckedStatePayload();
}
