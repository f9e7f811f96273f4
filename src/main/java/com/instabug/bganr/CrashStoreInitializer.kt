/*
 * Each invoke creates a FeaturesConfigListener wired to the configurations provider held by
 * BgAnrSingletons.
 */
package com.instabug.bganr

internal class CrashStoreInitializer : () -> FeaturesConfigListener {
    override fun invoke(): FeaturesConfigListener {
        return FeaturesConfigListener(BgAnrSingletons.getConfigurationsProvider())
    }
}
