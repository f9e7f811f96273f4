/*
 * Stand-in for com.instabug.library.sessionV3.cache.SessionDbCache (in neither copy of the bug-report SDK): the
 * sessions' database cache, handed out by SessionDbCacheProvider; none of its members is called.
 */
package com.instabug.library.sessionV3.cache

interface SessionDbCache
