/*
 * Stand-in for com.instabug.apm.milatia.repo.b_2, R8's name of the APM's UI traces repository implementation (not
 * served, in no file): the running traces by key and the ended ones, in memory (the APM's database has no UI
 * traces table in any file); `e` keeps a trace reported ended (the cross-platform screens'); `d` keeps a screen's
 * loading metric by its UI trace's id (android.support.v4.media.session.u_2.i).
 */
package com.instabug.apm.milatia.repo;

import app.milatia.model.MilaTiaSnapshot;
import metrics.UiLoadingMetric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class b_2 implements a {
    private final Map<String, MilaTiaSnapshot> running = new LinkedHashMap<>();
    private final List<MilaTiaSnapshot> ended = new ArrayList<>();
    private final Map<Long, UiLoadingMetric> screenLoading = new HashMap<>();

    @Override
    public synchronized void a(String key, MilaTiaSnapshot trace) {
        running.put(key, trace);
    }

    @Override
    public synchronized MilaTiaSnapshot b(String key, long endTime) {
        MilaTiaSnapshot trace = running.remove(key);
        if (trace != null) {
            trace.endTime = endTime;
            ended.add(trace);
        }
        return trace;
    }

    @Override
    public synchronized void c(long endTime) {
        for (MilaTiaSnapshot trace : running.values()) {
            trace.endTime = endTime;
            ended.add(trace);
        }
        running.clear();
    }

    public synchronized void e(String screen, MilaTiaSnapshot trace) {
        ended.add(trace);
    }

    public synchronized void d(long traceId, UiLoadingMetric metric) {
        screenLoading.put(traceId, metric);
    }
}
