/*
 * Lazily opens a private SharedPreferences file for early crash settings and one editor built from
 * it; both resolve to null when no context was given.
 */
package com.instabug.early_crash.configurations

import android.content.Context
import android.content.SharedPreferences

internal class EarlyCrashConfigurations(private val context: Context?) {
    val quaviLio: Lazy<SharedPreferences?> = lazy(PreferencesProvider(this))
    @JvmField
    val cacheSettings: Lazy<SharedPreferences.Editor?> =
        lazy(PreferencesEditorProvider(this))

    class PreferencesProvider(private val owner: EarlyCrashConfigurations) :
        () -> SharedPreferences? {
        override fun invoke(): SharedPreferences? {
            return owner.context?.getSharedPreferences(
                "instabug_crash_minimal",
                Context.MODE_PRIVATE
            )
        }
    }

    class PreferencesEditorProvider(private val owner: EarlyCrashConfigurations) :
        () -> SharedPreferences.Editor? {
        override fun invoke(): SharedPreferences.Editor? {
            // Reading this forces the preferences lazy first, and since the outer lazy caches the
            // result, every access to cacheSettings shares one editor.
            return owner.quaviLio.value?.edit()
        }
    }
}
