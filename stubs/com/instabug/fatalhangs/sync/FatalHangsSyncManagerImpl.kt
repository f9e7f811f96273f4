/*
 * Stand-in for com.instabug.fatalhangs.sync.FatalHangsSyncManagerImpl (in no file): the SDK's server is outside, so
 * nothing is sent; the stored fatal hangs stay (the newest 100, trimmed at each insert) and their number is logged.
 */
package com.instabug.fatalhangs.sync

import cache.FatalHangsDbHelper
import com.instabug.fatalhangs.di.FatalHangsServiceLocator
import logging.DebugLog

class FatalHangsSyncManagerImpl : FatalHangsSyncManager {
    override fun sync() {
        FatalHangsServiceLocator.prepareDatabase()
        DebugLog.logDebug("Fatal hangs waiting to be sent: ${FatalHangsDbHelper.count()}")
    }
}
