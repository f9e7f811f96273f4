/*
 * Stand-in for com.instabug.library.sessionV3.cache.SessionCacheStore (in neither copy of the bug-report SDK):
 * the sessions' store object, handed out by SessionCacheStoreProvider; none of its members is called.
 */
package com.instabug.library.sessionV3.cache

object SessionCacheStore
