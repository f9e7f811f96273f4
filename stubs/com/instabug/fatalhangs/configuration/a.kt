/*
 * Stand-in for com.instabug.fatalhangs.configuration.a (P19, in no file), R8's name of the bug-report SDK's settings
 * holder: a setting kept under a key in the SDK's core preferences ("instabug", CorePrefsProvider), its default
 * while none is stored.
 */
package com.instabug.fatalhangs.configuration

import app.settings.PreferenceProperty
import com.instabug.library.internal.sharedpreferences.CorePrefsProvider

open class a {
    fun <T> e(default: T, key: String): Any = PreferenceProperty(CorePrefsProvider, key, default)
}
