package config;

/**
 * The custom traces' settings: whether traces are sent, and how many of the newest the diagnostics
 * database keeps.
 */
public final class TracesConfig {
    private static final TracesConfig instance = new TracesConfig();

    public boolean enabled = true;
    public int tracesLimit = 100;

    public static TracesConfig getInstance() {
        return instance;
    }
}
