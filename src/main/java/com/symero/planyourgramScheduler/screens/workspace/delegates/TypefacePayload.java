/*
 * Singleton marker telling AccountAdapterDelegate to reapply only the name view's bold or regular
 * typeface.
 */
package com.symero.planyourgramScheduler.screens.workspace.delegates;

public final class TypefacePayload {
    public static final TypefacePayload INSTANCE = new TypefacePayload();
}
