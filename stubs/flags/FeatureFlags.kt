/*
 * Stand-in for the bug-report SDK's crash feature flag (flags.FeatureFlags, in no file): on while the SDK's
 * CRASH_REPORTING feature is enabled.
 */
package flags

import com.instabug.library.Feature
import com.instabug.library.FeatureFlags as SdkFeatureFlags

object FeatureFlags {
    val isEnabled: Boolean
        get() = SdkFeatureFlags.getInstance().getFeatureState("CRASH_REPORTING") == Feature.State.ENABLED
}
