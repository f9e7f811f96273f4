/*
 * Backs a Boolean property with one SharedPreferences entry. Reads and writes go straight to
 * storage without a local copy, so every access sees the latest stored value.
 */
package com.symero.planyourgramScheduler.data.source.local.preferences.delegate

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * BooleanPreference
 *
 * Property Delegate class for managing boolean type shared preference
 */
class BooleanPreference(
    private val sharedPreferences: SharedPreferences,
    private val key: String? = null,
    private val defValue: Boolean = false
) : ReadWriteProperty<Any, Boolean> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        // Without an explicit key, the property's own name becomes the key: a property named
        // darkMode uses the entry "darkMode". A missing entry yields defValue.
        return sharedPreferences.getBoolean(key ?: property.name, defValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        // The edit extension without commit uses apply(). The new value is visible in memory at
        // once, and the disk write finishes later.
        sharedPreferences.edit {
            putBoolean(key ?: property.name, value)
        }
    }
}
