/*
 * Stand-in for com.instabug.library.networkv2.detectors.c_2 (in no file), R8's merged name of a background task
 * of the bug-report SDK; only the kind called, 9 (app/announcements/AnnouncementManager, as it is made): the
 * announcements kept given their user's interaction (app/announcements/AnnouncementTask kind 0).
 */
package com.instabug.library.networkv2.detectors;

import app.announcements.AnnouncementTask;

public final class c_2 implements Runnable {
    private final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 9) {
            new AnnouncementTask(null, 0).run();
        }
    }
}
