/*
 * Stand-in for com.instabug.apm.milatia.repo.a, R8's name of the APM's UI traces repository (not served, in no
 * file): a screen's running trace kept under its key, ended (taken off the running ones and kept as ended), and all
 * running traces ended at once, as the UI trace handlers of app/ixdador use it.
 */
package com.instabug.apm.milatia.repo;

import app.milatia.model.MilaTiaSnapshot;

public interface a {
    void a(String key, MilaTiaSnapshot trace);

    MilaTiaSnapshot b(String key, long endTime);

    void c(long endTime);
}
