/*
 * Singleton marker telling WorkspaceHeaderAdapterDelegate to refresh only the header's arrow and
 * click handler.
 */
package com.symero.planyourgramScheduler.screens.workspace.delegates;

public final class CollapsePayload {
    public static final CollapsePayload INSTANCE = new CollapsePayload();
}
