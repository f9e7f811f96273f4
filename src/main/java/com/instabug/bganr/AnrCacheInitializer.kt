/*
 * Each invoke creates a new BgAnrCacheDirectory backed by the session cache directory from
 * CommonsDiModule.
 */
package com.instabug.bganr

import com.instabug.commons.di.CommonsDiModule

internal class AnrCacheInitializer : () -> BgAnrCacheDirectory {
    override fun invoke(): BgAnrCacheDirectory {
        val cacheLazy = CommonsDiModule.getSessionCacheDirectory()
        return BgAnrCacheDirectory(cacheLazy)
    }
}
