/*
 * Maps a String property onto a SharedPreferences entry. Unlike the other delegates, it writes
 * synchronously, and it guards against the nullable result of getString.
 */
package com.symero.planyourgramScheduler.data.source.local.preferences.delegate

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * StringPreference
 *
 * Property Delegate class for managing String type shared preference
 */
class StringPreference(
    private val sharedPreferences: SharedPreferences,
    private val key: String? = null,
    private val defValue: String = ""
) : ReadWriteProperty<Any, String> {
    override fun getValue(thisRef: Any, property: KProperty<*>): String {
        // getString is declared nullable, so the elvis operator substitutes defValue and the
        // property never returns null.
        return sharedPreferences.getString(key ?: property.name, defValue) ?: defValue
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
        // commit = true writes with commit(), which blocks the calling thread until the value
        // reaches disk. The boolean result of commit() is ignored.
        sharedPreferences.edit(commit = true) {
            putString(key ?: property.name, value)
        }
    }
}
