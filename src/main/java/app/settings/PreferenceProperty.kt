package app.settings

import android.content.SharedPreferences
import app.values.RemoteValues
import com.instabug.bug.preferences.a
import kotlin.reflect.KProperty
import org.json.JSONObject

/**
 * A setting kept under a key in the preferences the provider hands out, its default while none is stored;
 * a percentage feature ([RemoteValues]) is kept as its JSON.
 */
class PreferenceProperty<T>(
    private val preferences: () -> SharedPreferences?,
    private val key: String,
    private val default: T,
) : a<T>(key, default, preferences) {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (default !is RemoteValues) return super.getValue(thisRef, property)
        // A copy of the default: callers change what they read before storing it, which left the shared default
        // changed for the reads after a reset.
        val json = preferences()?.getString(key, null)
            ?: return RemoteValues().also { it.beValue = default.beValue; it.sdkValue = default.sdkValue } as T
        return RemoteValues().also { it.parse(json) } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        if (value !is RemoteValues) return super.setValue(thisRef, property, value)
        val json = JSONObject().put("be_value", value.beValue).put("sdk_value", value.sdkValue)
        preferences()?.edit()?.putString(key, json.toString())?.apply()
    }
}
