/*
 * Counts each time a repro-steps related feature goes from enabled to disabled, keyed by a product
 * error code. On every ReproStepsEvent it reads the current feature states, compares each with the
 * flag remembered from the previous event, and then stores the new state. A ResetEvent clears the
 * counts and assumes every feature is enabled again. getStats merges these counts into a snapshot
 * from the wrapped provider, or into empty stats when the configuration's f() returns false.
 */
package analytics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.util.functional.ConsumerCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ReproStepsAnalyticsCollector implements StatsProvider, ConsumerCallback {

    public final StatsProvider analyticsHolder;
    public final com.instabug.library.visualusersteps.e_2 reproConfigurations;
    /**
     * The remembered states all start true, so a feature that is already off at the first event is
     * counted once.
     */
    public boolean flowOfActionsEnabled;
    public boolean flowOfActionsModeEnabled;
    public boolean mediaCollectionEnabled;
    public boolean reproStepsEnabled;
    /**
     * Raw map from error code to AtomicInteger transition count, read as Map<String,
     * AtomicInteger> below.
     */
    public final LinkedHashMap productsErrorCodes;

    /**
     * Takes the concrete CommonAnalyticsCollector, but the field keeps only its StatsProvider
     * view; both arguments are checked for null.
     */
    public ReproStepsAnalyticsCollector(CommonAnalyticsCollector statsProvider, com.instabug.library.visualusersteps.e_2 configurationProvider) {
        Intrinsics.checkNotNullParameter(statsProvider, "analyticsHolder");
        Intrinsics.checkNotNullParameter(configurationProvider, "reproConfigurations");
        this.analyticsHolder = statsProvider;
        this.reproConfigurations = configurationProvider;
        this.productsErrorCodes = new LinkedHashMap();
        this.flowOfActionsEnabled = true;
        this.flowOfActionsModeEnabled = true;
        this.mediaCollectionEnabled = true;
        this.reproStepsEnabled = true;
    }

    @Override
    public final void accept(Object eventObject) {
        Event event = (Event) eventObject;
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof ReproStepsEvent) {
            // Read the state, record it against the previous value, then overwrite the stored
            // flag; overwriting first would compare the state with itself, and nothing would ever
            // be counted.
            boolean isFeatureAvailable = com.instabug.library.core.g_2.x("REPRO_STEPS");
            recordDisabled("587", isFeatureAvailable, this.reproStepsEnabled);
            this.reproStepsEnabled = isFeatureAvailable;
            com.instabug.library.visualusersteps.e_2 configurations = this.reproConfigurations;
            boolean flowEnabled = configurations.e();
            // Example: flowOfActionsEnabled was true, e() is now false and c() returns 1, so 5881
            // is incremented once; a later event with e() still false adds nothing.
            recordDisabled(configurations.c() == 1 ? "5881" : "5882", flowEnabled, this.flowOfActionsEnabled);
            this.flowOfActionsEnabled = flowEnabled;
            // Mode changes are counted only while flow is enabled, but the stored mode is updated
            // either way, so a mode that switched off while flow was off is not counted later.
            if (flowEnabled) {
                boolean modeEnabled = configurations.j();
                recordDisabled(configurations.c() == 1 ? "5861" : "5862", modeEnabled, this.flowOfActionsModeEnabled);
            }
            this.flowOfActionsModeEnabled = configurations.j();
            boolean mediaEnabled = configurations.b();
            recordDisabled(configurations.c() == 1 ? "5851" : "5852", mediaEnabled, this.mediaCollectionEnabled);
            this.mediaCollectionEnabled = mediaEnabled;
        }
        // Restores the initial all-enabled state, so the next ReproStepsEvent counts again any
        // feature that is already off.
        if (event instanceof ResetEvent) {
            this.productsErrorCodes.clear();
            this.reproStepsEnabled = true;
            this.flowOfActionsEnabled = true;
            this.flowOfActionsModeEnabled = true;
            this.mediaCollectionEnabled = true;
        }
    }

    @Override
    public final AnalyticsStats getStats() {
        AnalyticsStats stats;
        // When f() is false, only this collector's own codes appear in the result.
        if (this.reproConfigurations.f()) {
            stats = this.analyticsHolder.getStats();
        } else {
            stats = new AnalyticsStats();
        }
        // Putting into stats.capturedErrorCodes does not reach the live counts, because the
        // wrapped provider is a CommonAnalyticsCollector, whose getStats builds a new map each
        // time.
        LinkedHashMap errorCodes = this.productsErrorCodes;
        Intrinsics.checkNotNullParameter(errorCodes, "productsErrorCodes");
        // Each counter is copied, so later increments here do not show up in the returned
        // stats; equal keys are overwritten.
        Map<String, AtomicInteger> codes = errorCodes;
        for (Map.Entry<String, AtomicInteger> entry : codes.entrySet()) {
            stats.capturedErrorCodes.put(entry.getKey(), new AtomicInteger(entry.getValue().get()));
        }
        return stats;
    }

    // Counts a code only when the feature went from enabled to disabled
    public final void recordDisabled(String code, boolean enabled, boolean wasEnabled) {
        // Example: wasEnabled true with enabled false increments; wasEnabled false with enabled
        // false returns here, so a feature that stays off is counted only once.
        if (enabled || !wasEnabled) {
            return;
        }
        Map<String, AtomicInteger> map = this.productsErrorCodes;
        // A new code starts at zero, so the increment below makes its first count 1.
        if (!map.containsKey(code)) {
            map.put(code, new AtomicInteger());
        }
        AtomicInteger counter = map.get(code);
        if (counter != null) {
            counter.incrementAndGet();
        }
    }
}
