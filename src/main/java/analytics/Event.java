package analytics;

/**
 * Base of the events the screenshot analytics collectors count (errors, captured and dropped screenshots).
 */
public abstract class Event {
}
