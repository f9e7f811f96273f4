/*
 * Stand-in for the bug-report SDK's core queries (com.instabug.library.core.SdkCore, in no file) its crash module
 * calls: the running session (the copy's InstabugCore's) and whether the system records process exits (Android 11
 * and later).
 */
package com.instabug.library.core

import android.content.Context
import android.os.Build
import session.Session

object SdkCore {
    @JvmStatic
    fun getRunningSession(): Session? = InstabugCore.getCurrentSession()

    @JvmStatic
    fun isExitInfoSupported(context: Context): Boolean = Build.VERSION.SDK_INT >= 30
}
