package metadata;

import androidx.navigation.p_2;

/**
 * A new incident's metadata: no id on the SDK's server until the incident is synced.
 */
public final class MetadataFactory {
    private MetadataFactory() {
    }

    public static p_2 create() {
        return new p_2();
    }
}
