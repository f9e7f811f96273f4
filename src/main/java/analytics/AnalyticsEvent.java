/*
 * Abstract subtype of Event that the screenshot and repro-steps events extend.
 */
package analytics;

public abstract class AnalyticsEvent extends Event {
}
