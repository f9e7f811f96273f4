/*
 * Singleton marker telling WorkspaceHeaderAdapterDelegate to reset only the header text from the
 * workspace name.
 */
package com.symero.planyourgramScheduler.screens.workspace.delegates;

public final class NameChangePayload {
    public static final NameChangePayload INSTANCE = new NameChangePayload();
}
