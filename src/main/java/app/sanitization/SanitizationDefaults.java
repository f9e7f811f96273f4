package app.sanitization;

import java.util.Collections;
import java.util.Set;

/**
 * The keywords masked in network logs while none are stored. The SDK's own list is in no file, so none is set here:
 * only the keywords the configuration stores are masked.
 */
public final class SanitizationDefaults {
    public static final Set<String> defaultKeywords = Collections.emptySet();

    private SanitizationDefaults() {
    }
}
