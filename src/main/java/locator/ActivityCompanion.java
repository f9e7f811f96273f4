package locator;

import resolver.FontProviderResolver;

/** The SDK events' locator: the events store their tasks work on, and their configuration. */
public final class ActivityCompanion {
    public static final ActivityCompanion instance = new ActivityCompanion();

    private ActivityCompanion() {
    }

    public FontProviderResolver resolver() {
        return FontProviderResolver.getInstance();
    }

    public Configurations configurations() {
        return configurations;
    }

    private final Configurations configurations = new Configurations();

    /**
     * The SDK events' configuration: whether their counts are sent. The features response that would turn them
     * off is in no file, so they stay on.
     */
    public static final class Configurations {
        public volatile boolean enabled = true;

        public boolean isEnabled() {
            return enabled;
        }
    }
}
