package ly.img.android.pesdk.backend.model

import extras.IntentExtras
import kotlin.reflect.KProperty

/**
 * Holds the types used to read and build the result of the editor.
 *
 * @see EditorSDKResultIntent
 */
class EditorSDKResult {

    /**
     * Defines the extra names of the result
     */
    enum class Extra {
        /**
         * The result status
         */
        RESULT_STATUS,
        /**
         * The settings list
         */
        SETTINGS_LIST,
        /**
         * The source Uri
         */
        SOURCE_URI,
        /**
         * The result Uri
         */
        RESULT_URI,
        /**
         * The product
         */
        PRODUCT;

        /**
         * Defaults to the enum constant name, so each extra is stored under that name.
         */
        var id: String

        constructor(id: String? = null) {
            this.id = id ?: name
        }

        @Suppress("UNUSED_PARAMETER")
        inline operator fun <reified T> getValue(thisRef: EditorSDKResultIntent, property: KProperty<*>): T {
            // Reified T selects the type IntentExtras reads; the property type must match what was
            // written.
            return IntentExtras.read(thisRef.intent, id, T::class) as T
        }

        @Suppress("UNUSED_PARAMETER")
        inline operator fun <reified T> setValue(thisRef: EditorSDKResultIntent, property: KProperty<*>, value: T) {
            // Writes under the same id that getValue reads, so a delegated property round-trips.
            IntentExtras.write(thisRef.intent, id, T::class, value)
        }
    }

    /**
     * Thrown when an intent is not an editor result
     */
    class NotAnImglyResultException : RuntimeException("This intent is not an EditorSDKResult.")

    /**
     * The outcome of the editor
     */
    enum class Status {
        /**
         * When the result has been canceled
         */
        CANCELED,
        CANCELED_BY_SYSTEM,
        DONE_WITHOUT_EXPORT,
        EXPORT_STARTED,
        EXPORT_DONE
    }
}
