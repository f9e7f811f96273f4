/*
 * Stand-in for R8's merged name com.instabug.library.datahub.e_2 (in no file), a background task of the
 * bug-report SDK; the kinds its callers use: 24, an answered announcement kept in the announcements' cache, then the
 * screen of its presenter (an announcement's, app.survey5.AnnouncementLayoutHelper) closed on the main thread; the
 * session replay monitor's (NorlaVoMonitor), on its executor: 10 an analytics event and 13 an error handed to
 * its logging controller, 14 new settings (taken up by the controller; the monitor stopped once they disable it),
 * 12 its subscription handler handed the monitor; 8, a session started, the monitoring store's directory made if
 * it has none; 23, the first valid announcement its manager found (app/announcements/AnnouncementManager) shown;
 * 26, a callback app.handler.DatabaseHelper's main-thread kind posts, run (a guess: its delegate's part is in no file).
 */
package com.instabug.library.datahub;

import android.app.Activity;

import androidx.appcompat.app.h0_2;

import com.instabug.library.norlavo.monitoring.MonitoringDirectory;
import com.instabug.library.norlavo.monitoring.MonitoringSettings;
import com.instabug.library.norlavo.monitoring.MonitoringTask;
import com.instabug.library.norlavo.monitoring.NorlaVoDataStore;
import com.instabug.library.norlavo.monitoring.NorlaVoMonitor;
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

    public e_2(Object first, Object second, int kind) {
        this(kind, first, second);
    }

    @Override
    public void run() {
        if (kind == 8) {
            NorlaVoDataStore store = (NorlaVoDataStore) first;
            if (store.directory == null) {
                store.directory = (MonitoringDirectory) store.cleanupDebouncer.invoke();
            }
            return;
        }
        if (kind == 10 || kind == 13 || kind == 14) {
            NorlaVoMonitor monitor = (NorlaVoMonitor) first;
            if (kind == 10) {
                monitor.loggingMonitor.onEvent(second);
            } else if (kind == 13) {
                monitor.loggingMonitor.onError((Throwable) second);
            } else {
                MonitoringSettings settings = (MonitoringSettings) second;
                boolean wasEnabled = monitor.enabled;
                monitor.enabled = settings.enabled;
                monitor.loggingMonitor.applyUpdate(settings);
                if (wasEnabled && !settings.enabled) {
                    new MonitoringTask(monitor, 2).run();
                }
            }
            return;
        }
        if (kind == 12) {
            ((data.SubscriptionHandler) second).subscribe((NorlaVoMonitor) first);
            return;
        }
        if (kind == 26) {
            ((Runnable) second).run();
            return;
        }
        if (kind == 23) {
            app.announcements.AnnouncementManager.showAnnouncement((a) second);
            return;
        }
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
