package apmconfig;

/**
 * The APM's stored configuration, as the session store reads it.
 */
public interface ApmConfiguration {
}
