/*
 * Stand-in for com.instabug.terminations.cache.TerminationCacheStore (in no file, no library has it): the terminations'
 * store on the session cache directory it is made with (terminations.di.ServiceLocator's); no member of it is called
 * in the build.
 */
package com.instabug.terminations.cache

import com.instabug.commons.caching.SessionCacheDirectory

class TerminationCacheStore(val directory: SessionCacheDirectory)
