/*
 * Runs one step of network diagnostics bookkeeping on a shared NetworkDiagnosticsManager, chosen
 * by taskType. Kinds 0 and 1 record a failed or a succeeded request in the manager's today stats,
 * raise its requestCount and call scheduleDump. Kind 2 loads the cached stats from preferences,
 * subscribes to core events and rolls the stats over when the stored day differs. Kind 3 is what
 * the manager's timer fires; it only requeues the task as kind 4 on the ordered NetworkDiagnostics
 * queue, and kind 4, or any other value, writes the stats to the cache. Kinds 0 to 2 do nothing
 * while the feature flag is off.
 */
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

public final class DiagnosticsTask implements Runnable {
    /**
     * Selects the branch in run; every value above 3 falls through to the dump branch.
     */
    public final int taskType;
    public final NetworkDiagnosticsManager manager;

    public DiagnosticsTask(NetworkDiagnosticsManager networkDiagnosticsManager, int taskKind) {
        this.taskType = taskKind;
        this.manager = networkDiagnosticsManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.taskType;
        NetworkDiagnosticsManager networkDiagnosticsManager = this.manager;
        NetworkDiagnostics todayStats = null;
        switch (kind) {
            case 0:
                if (((NetworkDiagnosticsConfig) networkDiagnosticsManager.featureFlags).getNetworkDiagnosticsEnabled2()) {
                    NetworkDiagnosticsWrapper failWrapper = networkDiagnosticsManager.diagnostics;
                    // diagnostics is null until a load has set it, and a request reported then is
                    // dropped without being counted or timed.
                    if (failWrapper != null) {
                        // requestCount counts both outcomes; scheduleDump uses it to choose
                        // between writing now, at 5 or more, and restarting the ten-second timer.
                        networkDiagnosticsManager.requestCount++;
                        NetworkDiagnostics networkDiagnostics = failWrapper.today;
                        // The wrapper is reassigned to one whose today stats carry failCount + 1,
                        // so 2 failures become 3.
                        networkDiagnosticsManager.diagnostics = NetworkDiagnosticsWrapper.withToday(failWrapper, NetworkDiagnostics.copy$default(networkDiagnostics, 0, networkDiagnostics.failCount + 1, 3));
                        StringBuilder sb = new StringBuilder("ND: Number of failed requests increased: ");
                        NetworkDiagnosticsWrapper updatedFailWrapper = networkDiagnosticsManager.diagnostics;
                        if (updatedFailWrapper != null) {
                            todayStats = updatedFailWrapper.today;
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
                    NetworkDiagnosticsWrapper successWrapper = networkDiagnosticsManager.diagnostics;
                    if (successWrapper != null) {
                        networkDiagnosticsManager.requestCount++;
                        NetworkDiagnostics successToday = successWrapper.today;
                        // Same as the failure branch, but successCount is raised, so 7 successes
                        // become 8.
                        networkDiagnosticsManager.diagnostics = NetworkDiagnosticsWrapper.withToday(successWrapper, NetworkDiagnostics.copy$default(successToday, successToday.successCount + 1, 0, 5));
                        StringBuilder successLog = new StringBuilder("ND: Number of succeeded requests increased: ");
                        NetworkDiagnosticsWrapper updatedSuccessWrapper = networkDiagnosticsManager.diagnostics;
                        if (updatedSuccessWrapper != null) {
                            todayStats = updatedSuccessWrapper.today;
                        }
                        successLog.append(todayStats);
                        InstabugUtils.logDebug("IBG-Core", successLog.toString());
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
                    // The stored JSON holds today and last_active_day objects in the shape
                    // dumpToCache writes; with no preferences object or with unparseable text,
                    // both days start as empty stats.
                    if (preferences != null && (string = preferences.getString("network_diagnostics_wrapper", "")) != null) {
                        try {
                            JSONObject jSONObject = new JSONObject(string);
                            NetworkDiagnostics parseStats = AppUtils.parseStats(jSONObject.getJSONObject("today").toString());
                            NetworkDiagnostics lastActiveStats = AppUtils.parseStats(jSONObject.getJSONObject("last_active_day").toString());
                            networkDiagnosticsWrapper = new NetworkDiagnosticsWrapper(parseStats, lastActiveStats);
                        } catch (JSONException unused) {
                            networkDiagnosticsWrapper = new NetworkDiagnosticsWrapper(new NetworkDiagnostics(), new NetworkDiagnostics());
                        }
                    } else {
                        networkDiagnosticsWrapper = new NetworkDiagnosticsWrapper(new NetworkDiagnostics(), new NetworkDiagnostics());
                    }
                    networkDiagnosticsManager.diagnostics = networkDiagnosticsWrapper;
                    // Registers an AppStateSubscriber built from the manager with code 3 on the
                    // core event bus; this happens on every kind 2 run while the flag is on.
                    AppStateSubscriber subscriber = new AppStateSubscriber(networkDiagnosticsManager, 3);
                    CoreEventBus.instance.subscribe(subscriber);
                    NetworkDiagnosticsWrapper currentWrapper = networkDiagnosticsManager.diagnostics;
                    if (currentWrapper != null) {
                        NetworkDiagnostics storedToday = currentWrapper.today;
                        // A new day started: the cached "today" becomes the last active day
                        if (!Intrinsics.areEqual(storedToday.date, j_2.a())) {
                            NetworkDiagnostics freshToday = new NetworkDiagnostics();
                            // The date field is compared with the value j_2.a() returns. The
                            // previous last active day is discarded, and the rolled-over state
                            // reaches preferences only at the next dump with a counted request.
                            networkDiagnosticsManager.diagnostics = new NetworkDiagnosticsWrapper(freshToday, storedToday);
                        }
                    }
                }
                return;
            case 3:
                ((OrderedExecutor) networkDiagnosticsManager.threadingHandler).executeOrdered("NetworkDiagnostics", new DiagnosticsTask(networkDiagnosticsManager, 4));
                return;
            default:
                // Kind 4 and any unknown kind land here; dumpToCache itself writes nothing when no
                // request was counted.
                InstabugUtils.logVerbose("IBG-Core", "Network diagnostics timed dumping to cache");
                InstabugUtils.logDebug("IBG-Core", "ND: " + networkDiagnosticsManager.diagnostics);
                networkDiagnosticsManager.dumpToCache();
                return;
        }
    }
}
