package ly.img.android.pesdk.backend.model

import android.content.Intent
import android.net.Uri
import extras.IntentExtras
import editor.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.model.state.manager.SettingsList

/**
 * Builds the result intent of the editor.
 *
 */
class EditorSDKResultBuilder(val status: EditorSDKResult.Status) {

    /**
     * The result
     */
    val intent = Intent()

    /**
     * The helper for fast result reading/writing
     *
     * @see EditorSDKResultIntent
     */
    val result: EditorSDKResultIntent

    /**
     * @param status Determines the outcome from the editor
     */
    init {
        // Must come before the reader is created, otherwise its init check throws.
        intent.putExtra("IS_IMGLY_RESULT", true)
        result = EditorSDKResultIntent(intent)
        // Every built result carries its status from the start.
        IntentExtras.write(result.intent, result.resultStatusKey.id, EditorSDKResult.Status::class, status)
    }

    /**
     * @see EditorSDKResult.Extra.RESULT_URI
     */
    fun setResultUri(value: Uri?) {
        // A null URI is skipped, leaving any earlier value in place; a reader then sees whatever
        // was already stored.
        if (value != null) {
            IntentExtras.write(result.intent, result.resultUriKey.id, Uri::class, value)
        }
    }

    /**
     * @see EditorSDKResult.Extra.SOURCE_URI
     */
    fun setSourceUri(value: Uri?) {
        if (value != null) {
            IntentExtras.write(result.intent, result.sourceUriKey.id, Uri::class, value)
        }
    }

    /**
     * @see EditorSDKResult.Extra.PRODUCT
     */
    fun setProduct(value: IMGLYProduct) {
        IntentExtras.write(result.intent, result.productKey.id, IMGLYProduct::class, value)
    }

    /**
     * @see EditorSDKResult.Extra.SETTINGS_LIST
     */
    fun setSettingsList(value: SettingsList?) {
        // Unlike the URI setters, null is passed through to IntentExtras.
        IntentExtras.write(result.intent, result.settingsListKey.id, SettingsList::class, value)
    }
}
