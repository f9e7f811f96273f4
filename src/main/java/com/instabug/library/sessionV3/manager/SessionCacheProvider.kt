/*
 * Returns the SessionV3Cache singleton as a SessionCache, so each call yields the same shared
 * instance.
 */
package com.instabug.library.sessionV3.manager

import com.instabug.library.sessionV3.cache.SessionCache
import com.instabug.library.sessionV3.cache.SessionV3Cache

internal object SessionCacheProvider: () -> SessionCache {
    override fun invoke(): SessionCache {
        return SessionV3Cache
    }
}
