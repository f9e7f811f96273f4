/*
 * Creates a new SessionDbCacheImpl on each call, passing it the FeatureFlags and CacheDatabase
 * objects returned by their getInstance methods.
 */
package com.instabug.library.sessionV3.manager

import com.instabug.library.internal.storage.cache.dbv2.CacheDatabase
import com.instabug.library.sessionV3.cache.SessionDbCache
import com.instabug.library.sessionV3.cache.SessionDbCacheImpl
import com.instabug.library.FeatureFlags

internal object SessionDbCacheProvider: () -> SessionDbCache {
    override fun invoke(): SessionDbCache {
        return SessionDbCacheImpl(
            FeatureFlags.getInstance(),
            CacheDatabase.getInstance()
        )
    }
}
