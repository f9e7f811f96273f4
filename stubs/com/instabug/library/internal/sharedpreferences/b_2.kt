/*
 * Stand-in for com.instabug.library.internal.sharedpreferences.b_2, R8's name (in no file, no library has it) of
 * the bug-report SDK's resettable preference delegate: a setting kept under a key in the given preferences, its
 * default while the key is unset (the SDK's preference delegate, com.instabug.bug.preferences.a), and a() taking
 * the stored value off so the default holds again. A set of strings is kept as it is (the network logs' sanitization
 * keywords).
 */
package com.instabug.library.internal.sharedpreferences

import android.content.SharedPreferences
import kotlin.reflect.KProperty

open class b_2(private val preferences: SharedPreferences, private val key: String, private val default: Any) {
    private val stored = com.instabug.bug.preferences.a<Any>(key, default, { preferences })

    @Suppress("UNCHECKED_CAST")
    operator fun <T> getValue(thisRef: Any?, property: KProperty<*>): T =
        (if (default is Set<*>) preferences.getStringSet(key, null) ?: default else stored.getValue(thisRef, property)) as T

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any) {
        if (value is Set<*>) {
            preferences.edit().putStringSet(key, value.mapTo(LinkedHashSet()) { it.toString() }).apply()
        } else {
            stored.setValue(thisRef, property, value)
        }
    }

    fun a() {
        preferences.edit().remove(key).apply()
    }
}
