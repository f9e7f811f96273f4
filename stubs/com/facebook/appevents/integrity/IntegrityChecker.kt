/*
 * Stand-in for R8's merged name com.facebook.appevents.integrity.IntegrityChecker (in no file; not the Facebook
 * SDK's): the app's installer as the package manager reports it ("" when unknown or before the bug-report SDK is
 * built).
 */
package com.facebook.appevents.integrity

import com.instabug.library.InstabugContext
import session.data.IntegrityHelper

object IntegrityChecker : IntegrityHelper {
    @Suppress("DEPRECATION")
    override fun getInstallerPackageName(): String {
        val context = InstabugContext.getApplicationContext() ?: return ""
        return context.packageManager.getInstallerPackageName(context.packageName) ?: ""
    }
}
