/*
 * Stand-in for com.instabug.library.sessionV3.cache.SessionDbCacheImpl (in neither copy of the bug-report SDK):
 * the sessions' database cache on the SDK's main database, with the feature flags it reads.
 */
package com.instabug.library.sessionV3.cache

import com.instabug.library.FeatureFlags
import com.instabug.library.internal.storage.cache.dbv2.CacheDatabase

class SessionDbCacheImpl(
    val featureFlags: FeatureFlags,
    val database: CacheDatabase
) : SessionDbCache
