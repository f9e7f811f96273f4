/*
 * Stand-in for R8's merged name com.instabug.library.datahub.e_2 (P20; in no file), a background task of the
 * bug-report SDK; the kind its callers use: 24, an answered announcement kept in the announcements' cache, then the
 * screen of its presenter (an announcement's, app.survey5.AnnouncementLayoutHelper) closed on the main thread.
 */
package com.instabug.library.datahub;

import android.app.Activity;

import androidx.appcompat.app.h0_2;

import com.instabug.library.util.threading.d_2;
import com.instabug.survey.announcements.models.a;

import java.util.ArrayList;
import java.util.List;

public final class e_2 implements Runnable {
    /** The announcements' cache. */
    public static final List<a> ANNOUNCEMENTS = new ArrayList<>();

    private final int kind;
    private final Object first;
    private final Object second;

    public e_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 24) {
            synchronized (ANNOUNCEMENTS) {
                ANNOUNCEMENTS.remove(second);
                ANNOUNCEMENTS.add((a) second);
            }
            Object screen = ((h0_2) first).b_4.get();
            if (screen instanceof Activity) {
                d_2.o(((Activity) screen)::finish);
            }
        }
    }
}
