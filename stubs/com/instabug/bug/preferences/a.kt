/*
 * Stand-in for com.instabug.bug.preferences.a, R8's name (in no file, no library has it) of the bug-report SDK's
 * preference delegate: a property kept under a key in the preferences its provider hands out; its default while
 * there are none or the key is unset. Strings, booleans, ints, longs and floats, and sets of ints (kept as their
 * strings).
 */
package com.instabug.bug.preferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class a<T>(
    private val key: String,
    private val default: T,
    private val preferences: () -> SharedPreferences?,
) : ReadWriteProperty<Any?, T> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val stored = preferences() ?: return default
        return when (default) {
            is String -> stored.getString(key, default)
            is Boolean -> stored.getBoolean(key, default)
            is Int -> stored.getInt(key, default)
            is Long -> stored.getLong(key, default)
            is Float -> stored.getFloat(key, default)
            is Set<*> -> stored.getStringSet(key, null)?.mapTo(LinkedHashSet()) { it.toInt() } ?: default
            else -> throw IllegalArgumentException("Unsupported preference type of $key")
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = preferences()?.edit() ?: return
        when (value) {
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Set<*> -> editor.putStringSet(key, value.mapTo(LinkedHashSet()) { it.toString() })
            else -> throw IllegalArgumentException("Unsupported preference type of $key")
        }
        editor.apply()
    }

    /** R8's name of the setter as Java callers reach it: [setValue]. */
    fun e(thisRef: Any?, property: KProperty<*>, value: T) = setValue(thisRef, property, value)

    /** Forgets the stored value, so its default is read again. */
    fun a() {
        preferences()?.edit()?.remove(key)?.apply()
    }
}
