package state;

import com.instabug.library.InstabugContext;

/**
 * Whether the SDK's features run: only once the SDK was started through its builder.
 */
public final class FeatureState {
    private FeatureState() {
    }

    public static boolean isStartedAsAFeature() {
        return InstabugContext.isSdkEnabled();
    }
}
