/*
 * Common type for list entries that report their platform name.
 */
package com.symero.planyourgramScheduler.screens.dialogs.createBrand.accounts;

public interface HasPlatform  {
        String getPlatform();
}
