/*
 * Stand-in for com.instabug.library.internal.sharedpreferences.a, R8's name (in no file) of the bug-report SDK's
 * core preference delegates: a key and its default kept in the SDK's core preferences ("instabug",
 * CorePrefsProvider), given as a pair (b) or as its default and key (a); the core preferences themselves (c).
 */
package com.instabug.library.internal.sharedpreferences

object a {
    @JvmStatic
    fun c(): android.content.SharedPreferences? = CorePrefsProvider()

    @JvmStatic
    fun <T> b(keyAndDefault: Pair<String, T>): com.instabug.bug.preferences.a<T> =
        com.instabug.bug.preferences.a(keyAndDefault.first, keyAndDefault.second, CorePrefsProvider)

    @JvmStatic
    fun <T> a(default: T, key: String?): com.instabug.bug.preferences.a<T> =
        com.instabug.bug.preferences.a(checkNotNull(key), default, CorePrefsProvider)
}
