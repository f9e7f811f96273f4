/*
 * Maps every IBGFeatureFlag to the fixed text "(?, ?)" and ignores the flag's contents. Joining
 * the results gives one two-value placeholder group per flag.
 */
package com.instabug.library.featuresflags.caching

import com.instabug.library.featuresflags.model.IBGFeatureFlag

private class FeatureFlagPlaceholder : (IBGFeatureFlag) -> CharSequence {
    companion object {
        @JvmField
        val instance = FeatureFlagPlaceholder()
    }

    override fun invoke(it: IBGFeatureFlag): CharSequence {
        return "(?, ?)"
    }
}
