/*
 * Single-method source of an AnalyticsStats snapshot, implemented by the common and repro-steps
 * collectors.
 */
package analytics;

public interface StatsProvider {
    AnalyticsStats getStats();
}
