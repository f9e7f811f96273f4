/*
 * Returns the SessionCacheStore object itself, so each call yields the same shared instance.
 */
package com.instabug.library.sessionV3.manager

import com.instabug.library.sessionV3.cache.SessionCacheStore

internal object SessionCacheStoreProvider : () -> SessionCacheStore {
    override fun invoke(): SessionCacheStore {
        return SessionCacheStore
    }
}
