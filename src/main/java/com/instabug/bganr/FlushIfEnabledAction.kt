package com.instabug.bganr

import cache.CacheManager

/**
 * Flushes the cache manager if the plugin is enabled.
 */
internal class FlushIfEnabledAction(private val owner: BackgroundAnrPlugin) : () -> Unit {
    override fun invoke() {
        flushIfEnabled()
    }

    fun flushIfEnabled() {
        // Nothing is flushed while the plugin is disabled.
        if (owner.enabled) {
            CacheManager.getInstance().flush()
        }
    }
}
