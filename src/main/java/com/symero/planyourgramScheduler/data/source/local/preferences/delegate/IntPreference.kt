/*
 * Maps an Int property onto a SharedPreferences entry. Each get and set touches storage directly,
 * with no cached value in the delegate.
 */
package com.symero.planyourgramScheduler.data.source.local.preferences.delegate

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * IntPreference
 *
 * Property Delegate class for managing int type shared preference
 */
class IntPreference(
    private val sharedPreferences: SharedPreferences,
    private val key: String? = null,
    private val defValue: Int = 0
) : ReadWriteProperty<Any, Int> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Int {
        // The key falls back to the property name when none is given. An absent entry returns
        // defValue, which defaults to 0.
        return sharedPreferences.getInt(key ?: property.name, defValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
        // This uses apply() through edit. A later getValue already sees the value, but the write
        // to disk happens asynchronously.
        sharedPreferences.edit {
            putInt(key ?: property.name, value)
        }
    }
}
