/*
 * Exposes two keyword-sanitization settings as delegated properties. Each is backed by a b_2 built
 * over the token storage's preferences with a key and a default. The feature switch defaults to
 * true, and the keyword set defaults to SanitizationDefaults.defaultKeywords.
 */
package app.sanitization

import app.apm.settings.CachedNetworkSettings
import app.apm.settings.NetworkLogSettings
import com.instabug.library.internal.sharedpreferences.b_2
import com.symero.planyourgramScheduler.screens.dropbox.DropboxTokenStorage

class KeywordSanitizationSettings(
    cachedSettings: CachedNetworkSettings,
    tokenStorage: DropboxTokenStorage,
) : SanitizationSettingsProvider {

    private val featureConfig: NetworkLogSettings = cachedSettings
    private val sanitizationEnabledPref: b_2 =
        b_2(tokenStorage.preferences, "IS_KW_SANITIZATION_FEATURE_ENABLED", true)
    var keywordSanitizationFeatureEnabled: Boolean by sanitizationEnabledPref

    private val keywordsPref: b_2 =
        b_2(tokenStorage.preferences, "SANITIZATION_KEYWORDS", SanitizationDefaults.defaultKeywords)
    var iBGSanitizationKeywords: Set<String> by keywordsPref

}
