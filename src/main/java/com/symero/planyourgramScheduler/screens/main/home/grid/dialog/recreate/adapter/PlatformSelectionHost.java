/*
 * Method-free callback type that the adapter passes into each view holder it creates.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid.dialog.recreate.adapter;

public interface PlatformSelectionHost {
}
