/*
 * Maps a Long property onto a SharedPreferences entry. Values are read from and written to storage
 * on every access, not held in the delegate.
 */
package com.symero.planyourgramScheduler.data.source.local.preferences.delegate

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * LongPreference
 *
 * Property Delegate class for managing Long type shared preference
 */
class LongPreference  (
    private val sharedPreferences: SharedPreferences,
    private val key: String? = null,
    private val defValue: Long = 0L
) : ReadWriteProperty<Any, Long> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Long {
        // The key is either the one supplied or the property name. An entry that is absent returns
        // defValue, which defaults to 0L.
        return sharedPreferences.getLong(key ?: property.name, defValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
        // The write goes through apply(). The value is updated in memory immediately and persisted
        // to disk in the background.
        sharedPreferences.edit {
            putLong(key ?: property.name, value)
        }
    }
}
