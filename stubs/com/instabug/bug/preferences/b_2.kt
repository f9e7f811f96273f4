/*
 * Stand-in for com.instabug.bug.preferences.b_2, R8's name (in no file) of the bug-report SDK's bug reporting
 * preferences: a delegate for a key and default in "instabug_bug_reporting" (BugPreferencesProvider), and
 * those preferences themselves (null while there is no application context).
 */
package com.instabug.bug.preferences

import android.content.SharedPreferences

object b_2 {
    @JvmStatic
    fun <T> b(keyAndDefault: Pair<String, T>): a<T> =
        com.instabug.bug.preferences.a(keyAndDefault.first, keyAndDefault.second, BugPreferencesProvider)

    @JvmStatic
    fun a(): SharedPreferences? = BugPreferencesProvider()
}
