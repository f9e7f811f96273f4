/*
 * Stand-in for com.instabug.terminations.cache.TerminationCache (in no file, no library has it), the bug-report SDK's
 * cache of app terminations, as terminations.di.ServiceLocator hands it out (one shared instance); no member of it is
 * called in the build.
 */
package com.instabug.terminations.cache

interface TerminationCache
