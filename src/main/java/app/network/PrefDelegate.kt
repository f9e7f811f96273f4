package app.network

import android.content.SharedPreferences

/**
 * A setting kept under a key in the given preferences, its default while the key is unset (the WebView traces'
 * settings of app.galrario.GalraRioConfig): the SDK's preference delegate on those preferences.
 */
class PrefDelegate<T>(prefs: SharedPreferences, key: String, default: T) :
    com.instabug.bug.preferences.a<T>(key, default, { prefs })
