package locator;

import resolver.FontProviderResolver;

/** The SDK events' locator: the events store their tasks work on. */
public final class ActivityCompanion {
    public static final ActivityCompanion instance = new ActivityCompanion();

    private ActivityCompanion() {
    }

    public FontProviderResolver resolver() {
        return FontProviderResolver.getInstance();
    }
}
