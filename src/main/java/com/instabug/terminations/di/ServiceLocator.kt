/*
 * Supplies the termination module's shared objects: lazily built singletons and a map of weakly
 * held instances keyed by class name. Callers look up a key and create and store a new instance
 * when the referent is gone. getCache does this under @Synchronized, which uses the same monitor
 * as callers' synchronized(ServiceLocator) blocks.
 */
package com.instabug.terminations.di

import android.content.Context
import com.instabug.commons.di.CommonsLocator
import com.instabug.library.InstabugContext
import com.instabug.library.util.threading.ManagedExecutorService
import com.instabug.library.util.threading.ThreadPoolManager
import com.instabug.terminations.cache.TerminationCache
import com.instabug.terminations.cache.TerminationCacheImpl
import com.instabug.terminations.cache.TerminationCacheStore
import java.lang.ref.WeakReference
import repro.Reporter
import app.repro.ReproStepsConfig
import app.repro.StepsListener

internal object ServiceLocator {

    // Shared instances, held weakly and keyed by their class name
    val instances = LinkedHashMap<String, WeakReference<*>>()

    internal val executor: ManagedExecutorService by lazy {
        ThreadPoolManager.getInstance().executorService
    }

    private val repository by lazy { ReproStepsConfig() }
    internal val reporter by lazy { Reporter() }
    internal val cacheStore by lazy { TerminationCacheStore(CommonsLocator.getSessionCacheDirectory()) }

    /**
     * Read on each access, and it may be null.
     */
    val context: Context?
        get() = InstabugContext.getApplicationContext()

    /**
     * Returns null both when the key is absent and when its referent has been collected.
     */
    fun getWeakInstance(key: String): Any? =
        (instances[key])?.get()

    /**
     * Exposes the repository only through the StepsListener type.
     */
    fun getRepository(): StepsListener = repository

    @Synchronized
    fun getCache(): TerminationCache {
        val key = TerminationCache::class.toString()
        val weakInstance = getWeakInstance(key)
        // A live entry is returned as is; otherwise a new TerminationCacheImpl replaces it.
        return (weakInstance as TerminationCache?) ?: kotlin.run {
            val instance = TerminationCacheImpl()
            instances[key] = WeakReference(instance)
            instance
        }
    }
}
