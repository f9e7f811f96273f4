/*
 * Compares the app token and OS version saved in SettingsPreferences with the current values. When
 * they differ, it saves the new value and posts a change event on CoreEvents.publisher. It also
 * posts an SDK-version change event when SdkSettings reports a version other than the one written
 * here. runChecks runs the three checks in a fixed order, each inside `run` on a lazily created
 * holder.
 */
package com.instabug.library.coreSDKChecks

import com.instabug.library.settings.SettingsPreferences
import com.instabug.library.settings.SdkSettings
import events.AppTokenChangedEvent
import events.CoreEvents
import events.OsVersionChangedEvent
import events.SdkVersionChangedEvent

class CoreSdkChecks {

    val settings = SdkSettings.getInstance()

    val appTokenCheck = lazy { CoreSdkSettingsHolderB(settings) }
    val osVersionCheck = lazy { CoreSdkSettingsHolderC(settings) }
    val sdkVersionCheck = lazy { CoreSdkSettingsHolderD(settings) }

    fun runChecks(osVersion: Int) {
        appTokenCheck.value.run {
            if (settings == null) return@run
            val lastAppToken = SettingsPreferences.current()?.preferences?.getString("ib_app_token", null)
            // A missing or blank saved token counts as nothing to compare against. The current
            // token is saved with no event, so only a later mismatch posts AppTokenChangedEvent.
            if (lastAppToken.isNullOrBlank()) {
                val currentAppToken = settings?.appToken()
                SettingsPreferences.current()?.editor?.putString("ib_app_token", currentAppToken)?.apply()
            } else {
                val lastAppTokenFromPrefs = SettingsPreferences.current()?.preferences?.getString("ib_app_token", null)
                if (lastAppTokenFromPrefs != settings?.appToken()) {
                    val currentAppToken = settings?.appToken()
                    SettingsPreferences.current()?.editor?.putString("ib_app_token", currentAppToken)?.apply()
                    CoreEvents.publisher.post(AppTokenChangedEvent.instance)
                }
            }
        }
        osVersionCheck.value.run {
            if (settings == null) return@run
            val lastOSVersion = SettingsPreferences.current()?.preferences?.getInt("os_version", -1) ?: -1
            // since the OS version wasn't saved to the cache previously, save it now and move on
            if (lastOSVersion == -1) {
                SettingsPreferences.current()?.editor?.putInt("os_version", osVersion)?.apply()
                return@run
            }
            val lastSavedOSVersion = SettingsPreferences.current()?.preferences?.getInt("os_version", -1) ?: -1

            // Example: a saved 33 with osVersion 34 overwrites the saved value with 34 and posts
            // OsVersionChangedEvent. Equal values leave the preferences untouched.
            if (lastSavedOSVersion != osVersion) {
                SettingsPreferences.current()?.editor?.putInt("os_version", osVersion)?.apply()
                CoreEvents.publisher.post(OsVersionChangedEvent.instance)
            }
        }
        sdkVersionCheck.value.run{
            if (settings != null) {
                // A null sdkVersion posts nothing, and any non-null value other than "14.1.0"
                // posts SdkVersionChangedEvent. reset runs in both cases.
                if (SdkSettings.sdkVersion() != null && SdkSettings.sdkVersion() != ("14.1.0")) {
                    CoreEvents.publisher.post(SdkVersionChangedEvent.instance)
                }
                SdkSettings.reset()
            }
        }
    }
}
