/*
 * Stand-in for com.instabug.commons.preferences.a, R8's name (in no file, no library has it) of the bug-report SDK's
 * maker of crash preference delegates: `b` turns a key and its default into a property kept in the "instabug_crash"
 * preferences (renlatro.ReproStepsConfig's repro screenshots flag); `a` hands out those preferences themselves (null
 * without a context), where app.instabug.tasks.MultiModeTask keeps the crash rate limit's times.
 */
package com.instabug.commons.preferences

import android.content.SharedPreferences
import com.instabug.library.InstabugContext
import com.instabug.library.internal.servicelocator.ServiceLocator

object a {
    @JvmStatic
    fun a(): SharedPreferences? =
        InstabugContext.getContext()?.let { ServiceLocator.getSharedPreferences(it, "instabug_crash") }

    @JvmStatic
    fun <T> b(pair: Pair<String, T>): com.instabug.bug.preferences.a<T> =
        com.instabug.bug.preferences.a(pair.first, pair.second) {
            InstabugContext.getContext()?.let { ServiceLocator.getSharedPreferences(it, "instabug_crash") }
        }
}
