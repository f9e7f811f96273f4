package com.symero.planyourgramScheduler.screens.workspace.delegates;

/**
 * Marker payload, matched by type, meaning a header's brand name changed.
 */
public final class BrandHeaderChangePayload {
    public static final BrandHeaderChangePayload instance = new BrandHeaderChangePayload();
}
