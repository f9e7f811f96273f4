/*
 * Returns the owning profiler's external cache directory, which may be null, and throws
 * MissingContextException without a context.
 */
package com.instabug.library.sessionprofiler

import java.io.File

internal class ExternalCacheDirProvider(
    private val owner: DeviceStateProfiler
) : () -> File? {
    override fun invoke(): File? {
        val context = owner.contextLazy.value ?: throw MissingContextException()
        return context.externalCacheDir
    }
}
