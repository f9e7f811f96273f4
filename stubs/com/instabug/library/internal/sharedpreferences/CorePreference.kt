/*
 * Stand-in for the bug-report SDK's corePreference delegate (in no file): a property kept under a key in
 * the SDK's core preferences ("instabug", CorePrefsProvider); its default while there are none or the key is
 * unset. Strings, booleans, ints, longs and floats (the SDK's preference delegate, com.instabug.bug.preferences.a).
 */
package com.instabug.library.internal.sharedpreferences

import kotlin.properties.ReadWriteProperty

fun <T> corePreference(default: T, key: String): ReadWriteProperty<Any?, T> =
    com.instabug.bug.preferences.a(key, default, CorePrefsProvider)
