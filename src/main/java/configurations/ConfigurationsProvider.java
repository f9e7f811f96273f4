package configurations;

/**
 * The session replay's settings as its monitoring reads them.
 */
public interface ConfigurationsProvider {

    /** Whether the session replay's monitoring runs. */
    boolean isEnabled();
}
