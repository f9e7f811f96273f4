/*
 * Stand-in for the bug-report SDK's corePreference delegate (P19; in no file): a property kept under a key in
 * the SDK's core preferences ("instabug", CorePrefsProvider); its default while there are none or the key is
 * unset. Strings, booleans, ints, longs and floats.
 */
package com.instabug.library.internal.sharedpreferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T> corePreference(default: T, key: String): ReadWriteProperty<Any?, T> = CorePreference(default, key)

private class CorePreference<T>(private val default: T, private val key: String) : ReadWriteProperty<Any?, T> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val preferences = CorePrefsProvider() ?: return default
        return when (default) {
            is String -> preferences.getString(key, default)
            is Boolean -> preferences.getBoolean(key, default)
            is Int -> preferences.getInt(key, default)
            is Long -> preferences.getLong(key, default)
            is Float -> preferences.getFloat(key, default)
            else -> throw IllegalArgumentException("Unsupported preference type of $key")
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = CorePrefsProvider()?.edit() ?: return
        when (value) {
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> throw IllegalArgumentException("Unsupported preference type of $key")
        }
        editor.apply()
    }
}
