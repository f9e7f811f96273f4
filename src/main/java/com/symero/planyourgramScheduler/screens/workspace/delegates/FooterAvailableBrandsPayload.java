/*
 * Singleton marker payload; the footer delegate rebinds its holder when it sees it.
 */
package com.symero.planyourgramScheduler.screens.workspace.delegates;

public final class FooterAvailableBrandsPayload {
    public static final FooterAvailableBrandsPayload INSTANCE = new FooterAvailableBrandsPayload();
}
