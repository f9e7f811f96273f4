/*
 * Stand-in for the bug-report SDK's fatal hangs sync (com.instabug.fatalhangs.sync.FatalHangsSyncManager, in no file):
 * the stored fatal hangs sent to the SDK's server.
 */
package com.instabug.fatalhangs.sync

interface FatalHangsSyncManager {
    fun sync()
}
