package com.instabug.library.networkDiagnostics.manager;

import android.content.SharedPreferences;

import com.instabug.apm.appStateDispacher.AppStateSubscriber;
import com.instabug.library.util.j_2;
import com.instabug.library.util.InstabugUtils;
import com.instabug.library.util.threading.OrderedExecutor;

import eventbus.CoreEventBus;

import app.diagnostics2.NetworkDiagnostics;
import app.diagnostics2.NetworkDiagnosticsWrapper;

import evrovia.NetworkDiagnosticsConfig;

import app.ui.view.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * One runnable for several diagnostics jobs, chosen by taskType: 0 failed request, 1 succeeded
 * request, 2 load cache, 3 hand off to the ordered queue, anything else dump to cache.
 */
public final class DiagnosticsTask implements Runnable {
    public final int taskType;
    public final NetworkDiagnosticsManager manager;

    public DiagnosticsTask(NetworkDiagnosticsManager networkDiagnosticsManager, int i5) {
        this.taskType = i5;
        this.manager = networkDiagnosticsManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i5 = this.taskType;
        NetworkDiagnosticsManager networkDiagnosticsManager = this.manager;
        NetworkDiagnostics todayStats = null;
        switch (i5) {
            case 0:
                if (((NetworkDiagnosticsConfig) networkDiagnosticsManager.featureFlags).getNetworkDiagnosticsEnabled2()) {
                    NetworkDiagnosticsWrapper networkDiagnosticsWrapper2 = networkDiagnosticsManager.diagnostics;
                    if (networkDiagnosticsWrapper2 != null) {
                        // Each recorded request raises requestCount; scheduleDump writes at once
                        // when it reaches 5.
                        networkDiagnosticsManager.requestCount++;
                        NetworkDiagnostics networkDiagnostics = networkDiagnosticsWrapper2.today;
                        // Counts are never mutated in place: today is replaced by a copy with
                        // failCount raised by one, and the wrapper is rebuilt around it.
                        networkDiagnosticsManager.diagnostics = NetworkDiagnosticsWrapper.withToday(networkDiagnosticsWrapper2, NetworkDiagnostics.copy$default(networkDiagnostics, 0, networkDiagnostics.failCount + 1, 3));
                        StringBuilder sb = new StringBuilder("ND: Number of failed requests increased: ");
                        NetworkDiagnosticsWrapper networkDiagnosticsWrapper3 = networkDiagnosticsManager.diagnostics;
                        if (networkDiagnosticsWrapper3 != null) {
                            // Re-read after the assignment so the log shows the updated counts,
                            // not the previous ones.
                            todayStats = networkDiagnosticsWrapper3.today;
                        }
                        sb.append(todayStats);
                        InstabugUtils.logDebug("IBG-Core", sb.toString());
                        networkDiagnosticsManager.scheduleDump();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (((NetworkDiagnosticsConfig) networkDiagnosticsManager.featureFlags).getNetworkDiagnosticsEnabled2()) {
                    NetworkDiagnosticsWrapper networkDiagnosticsWrapper4 = networkDiagnosticsManager.diagnostics;
                    if (networkDiagnosticsWrapper4 != null) {
                        networkDiagnosticsManager.requestCount++;
                        NetworkDiagnostics networkDiagnostics2 = networkDiagnosticsWrapper4.today;
                        // Same pattern as case 0, but raising successCount by one.
                        networkDiagnosticsManager.diagnostics = NetworkDiagnosticsWrapper.withToday(networkDiagnosticsWrapper4, NetworkDiagnostics.copy$default(networkDiagnostics2, networkDiagnostics2.successCount + 1, 0, 5));
                        StringBuilder sb2 = new StringBuilder("ND: Number of succeeded requests increased: ");
                        NetworkDiagnosticsWrapper networkDiagnosticsWrapper5 = networkDiagnosticsManager.diagnostics;
                        if (networkDiagnosticsWrapper5 != null) {
                            todayStats = networkDiagnosticsWrapper5.today;
                        }
                        sb2.append(todayStats);
                        InstabugUtils.logDebug("IBG-Core", sb2.toString());
                        networkDiagnosticsManager.scheduleDump();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                if (((NetworkDiagnosticsConfig) networkDiagnosticsManager.featureFlags).getNetworkDiagnosticsEnabled2()) {
                    InstabugUtils.logVerbose("IBG-Core", "Loading cached network diagnostics");
                    SharedPreferences preferences = (SharedPreferences) networkDiagnosticsManager.cache.preferences;
                    String string;
                    NetworkDiagnosticsWrapper networkDiagnosticsWrapper;
                    // A missing or unparsable cache entry falls back to two empty stats objects
                    // rather than leaving diagnostics null.
                    if (preferences != null && (string = preferences.getString("network_diagnostics_wrapper", "")) != null) {
                        try {
                            JSONObject jSONObject = new JSONObject(string);
                            NetworkDiagnostics parseStats = AppUtils.parseStats(jSONObject.getJSONObject("today").toString());
                            NetworkDiagnostics parseStats2 = AppUtils.parseStats(jSONObject.getJSONObject("last_active_day").toString());
                            networkDiagnosticsWrapper = new NetworkDiagnosticsWrapper(parseStats, parseStats2);
                        } catch (JSONException unused) {
                            networkDiagnosticsWrapper = new NetworkDiagnosticsWrapper(new NetworkDiagnostics(), new NetworkDiagnostics());
                        }
                    } else {
                        networkDiagnosticsWrapper = new NetworkDiagnosticsWrapper(new NetworkDiagnostics(), new NetworkDiagnostics());
                    }
                    networkDiagnosticsManager.diagnostics = networkDiagnosticsWrapper;
                    // Subscribing only after diagnostics is set means session events never see the
                    // cached value unloaded.
                    AppStateSubscriber subscriber = new AppStateSubscriber(networkDiagnosticsManager, 3);
                    CoreEventBus.instance.subscribe(subscriber);
                    NetworkDiagnosticsWrapper networkDiagnosticsWrapper6 = networkDiagnosticsManager.diagnostics;
                    if (networkDiagnosticsWrapper6 != null) {
                        NetworkDiagnostics networkDiagnostics3 = networkDiagnosticsWrapper6.today;
                        // A new day started: the cached "today" becomes the last active day
                        if (!Intrinsics.areEqual(networkDiagnostics3.date, j_2.a())) {
                            NetworkDiagnostics networkDiagnostics4 = new NetworkDiagnostics();
                            networkDiagnosticsManager.diagnostics = new NetworkDiagnosticsWrapper(networkDiagnostics4, networkDiagnostics3);
                        }
                    }
                }
                return;
            case 3:
                ((OrderedExecutor) networkDiagnosticsManager.threadingHandler).executeOrdered("NetworkDiagnostics", new DiagnosticsTask(networkDiagnosticsManager, 4));
                return;
            default:
                InstabugUtils.logVerbose("IBG-Core", "Network diagnostics timed dumping to cache");
                InstabugUtils.logDebug("IBG-Core", "ND: " + networkDiagnosticsManager.diagnostics);
                networkDiagnosticsManager.dumpToCache();
                return;
        }
    }
}
