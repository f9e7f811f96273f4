/*
 * Stand-in for com.instabug.fatalhangs.configuration.a (in no file), R8's name of the bug-report SDK's settings
 * holder: a setting kept under a key in the SDK's core preferences ("instabug", CorePrefsProvider), its default
 * while none is stored; c(), its instance, whose w() and v() are the feature requests' settings: whether the name
 * and e-mail fields show, whether the e-mail is required (both on until set).
 */
package com.instabug.fatalhangs.configuration

import app.settings.PreferenceProperty
import com.instabug.library.internal.sharedpreferences.CorePrefsProvider

open class a {
    fun <T> e(default: T, key: String): Any = PreferenceProperty(CorePrefsProvider, key, default)

    fun w(): Boolean = CorePrefsProvider()?.getBoolean("ib_fr_user_identification_enabled", true) ?: true

    fun v(): Boolean = CorePrefsProvider()?.getBoolean("ib_fr_email_required", true) ?: true

    companion object {
        @JvmStatic
        fun c(): a = a()
    }
}
