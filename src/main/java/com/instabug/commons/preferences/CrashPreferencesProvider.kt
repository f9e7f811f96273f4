package com.instabug.commons.preferences

import android.content.SharedPreferences
import com.instabug.library.InstabugContext
import com.instabug.library.internal.servicelocator.ServiceLocator
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Supplies the "instabug_crash" preferences through ServiceLocator.
 */
private object CrashPreferencesProvider : () -> SharedPreferences? {
    /**
     * Returns null while InstabugContext has no context, so callers must handle a missing store.
     */
    override fun invoke() =
        InstabugContext.getContext()?.let { context ->
            ServiceLocator.getSharedPreferences(context, "instabug_crash")
        }
}

/**
 * A crash flag as a property: the pair's key and default, read from and written to the "instabug_crash"
 * preferences (the default, and nothing written, while there are none).
 */
fun Pair<String, Boolean>.delegate(): ReadWriteProperty<Any?, Boolean> = CrashFlag(first, second)

private class CrashFlag(private val key: String, private val default: Boolean) : ReadWriteProperty<Any?, Boolean> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
        CrashPreferencesProvider()?.getBoolean(key, default) ?: default

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        CrashPreferencesProvider()?.edit()?.putBoolean(key, value)?.apply()
    }
}

/**
 * The crash preferences as properties: [crashPref] reads and writes the pair's key (a flag or a number) in the
 * "instabug_crash" preferences, the pair's default while there are none or the key is unset.
 */
object PreferencesUtils {
    fun <T> crashPref(pair: Pair<String, T>): ReadWriteProperty<Any?, T> = CrashPref(pair.first, pair.second)
}

private class CrashPref<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        (CrashPreferencesProvider()?.all?.get(key) as T?) ?: default

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = CrashPreferencesProvider()?.edit() ?: return
        if (value is Long) editor.putLong(key, value) else editor.putBoolean(key, value as Boolean)
        editor.apply()
    }
}
