/*
 * Keeps the code push version in core preferences under ib_code_push_version, with a fixed
 * placeholder passed as the default.
 */
package com.instabug.library.util

import com.instabug.library.internal.sharedpreferences.corePreference

object CodePushVersionStore {

    private const val DUMMY_CODEPUSH_VERSION = "IBG-CPV-NOT-SET"
    var storedCodePushVersion: String by corePreference(DUMMY_CODEPUSH_VERSION, "ib_code_push_version")
}
