/*
 * Declares a dismiss callback and a refresh callback for implementers.
 */
package com.symero.planyourgramScheduler.screens.main;

public interface MainScreenCallbacks {
    void onDismiss();

    void onRefresh();
}
