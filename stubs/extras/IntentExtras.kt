/*
 * Stand-in for the photo editor SDK's intent extras helper (not served, not in the tree): a value of
 * the given type written to or read from an intent's extras under a key; parcelables (a Uri, a
 * SettingsList) as parcelables, enums and other serializables as serializables, null removes the key.
 */
package extras

import android.content.Intent
import android.os.Parcelable
import java.io.Serializable
import kotlin.reflect.KClass

object IntentExtras {
    @JvmStatic
    fun write(intent: Intent, key: String, type: KClass<*>, value: Any?) {
        when (value) {
            null -> intent.removeExtra(key)
            is Parcelable -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
            else -> throw IllegalArgumentException("${type.java.name} can not be put in an intent")
        }
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun read(intent: Intent, key: String, type: KClass<*>): Any? {
        val extras = intent.extras ?: return null
        type.java.classLoader?.let { extras.classLoader = it }
        val value = extras.get(key) ?: return null
        if (!type.javaObjectType.isInstance(value)) {
            throw ClassCastException("Extra $key is a ${value.javaClass.name}, not a ${type.java.name}")
        }
        return value
    }
}
