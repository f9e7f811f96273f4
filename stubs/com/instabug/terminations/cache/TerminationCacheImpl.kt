/*
 * Stand-in for com.instabug.terminations.cache.TerminationCacheImpl (in no file, no library has it): the terminations'
 * cache terminations.di.ServiceLocator makes; no member of it is called in the build.
 */
package com.instabug.terminations.cache

class TerminationCacheImpl : TerminationCache
