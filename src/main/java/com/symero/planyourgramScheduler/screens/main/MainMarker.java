package com.symero.planyourgramScheduler.screens.main;

/**
 * The main screen's steps the home page runs.
 */
public interface MainMarker {
    /** The home page's Connect Instagram. */
    void connectNewAccount();
}
