/*
 * Wraps a result intent and reads the editor's extras from it through IntentExtras, keyed by the
 * ids of the EditorSDKResult.Extra constants. Construction rejects any intent without a true
 * "IS_IMGLY_RESULT" flag. The Uri getters read the intent on every access, while settingsList and
 * resultIsDifferentThanSource are computed once, on first use.
 */
package ly.img.android.pesdk.backend.model

import android.content.Intent
import android.net.Uri
import extras.IntentExtras
import ly.img.android.pesdk.backend.model.state.manager.SettingsList

/**
 * Reader setup for [EditorSDKResult].
 *
 * @param intent The result intent
 */
class EditorSDKResultIntent(val intent: Intent) {
    /**
     * Each key getter returns a fixed Extra constant, so EditorSDKResultBuilder writes under the
     * same ids that these properties read.
     */
    val productKey: EditorSDKResult.Extra
        get() = EditorSDKResult.Extra.PRODUCT
    val sourceUriKey: EditorSDKResult.Extra
        get() = EditorSDKResult.Extra.SOURCE_URI
    val resultUriKey: EditorSDKResult.Extra
        get() = EditorSDKResult.Extra.RESULT_URI
    val resultStatusKey: EditorSDKResult.Extra
        get() = EditorSDKResult.Extra.RESULT_STATUS
    val settingsListKey: EditorSDKResult.Extra
        get() = EditorSDKResult.Extra.SETTINGS_LIST
    /**
     * @see EditorSDKResult.Extra.SETTINGS_LIST
     */
    val settingsList: SettingsList by lazy {
        // The result is cached, so later writes to the intent are not seen here; if the read
        // returns null, the cast to a non-null SettingsList throws.
        IntentExtras.read(intent, settingsListKey.id, SettingsList::class) as SettingsList
    }

    /**
     * @see EditorSDKResult.Extra.RESULT_URI
     */
    val resultUri: Uri?
        get() = IntentExtras.read(intent, resultUriKey.id, Uri::class) as Uri?

    /**
     * @see EditorSDKResult.Extra.SOURCE_URI
     */
    val sourceUri: Uri?
        get() = IntentExtras.read(intent, sourceUriKey.id, Uri::class) as Uri?

    /**
     * Checks whether the result differs from the source.
     * Evaluated lazily when first requested.
     */
    @Suppress("unused")
    val resultIsDifferentThanSource: Boolean by lazy { resultUri != sourceUri }

    init {
        // A missing flag defaults to false, so such an intent is rejected; EditorSDKResultBuilder
        // sets the flag before wrapping its intent.
        if (!intent.getBooleanExtra("IS_IMGLY_RESULT", false)) throw EditorSDKResult.NotAnImglyResultException()
    }
}
