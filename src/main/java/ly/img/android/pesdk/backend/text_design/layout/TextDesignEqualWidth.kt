/*
 * Lays out upper-case text in default rows with a randomly picked background, and allows at most
 * one row per layout in the script font. fontForRow accepts the first script-font row it sees and
 * sets a flag. After that, any further script pick is replaced with the bungee inline font.
 * generateLayoutData clears the flag before each layout, so the limit applies to each call
 * separately. randomLayoutRow lower-cases the words of a script-font row, which reverses
 * modifiedText's upper-casing for that row only.
 */
package ly.img.android.pesdk.backend.text_design.layout

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import random.ListElementPicker
import rows.DefaultLayoutRow
import rows.RowLayout
import rowattributes.RowAttributes
import ly.img.android.pesdk.backend.model.config.AssetParcelCreator
import ly.img.android.pesdk.backend.model.config.FontAsset
import ly.img.android.pesdk.backend.text_design.model.background.TextDesignBackground
import ly.img.android.pesdk.backend.text_design.model.background.TextDesignEqualWidthBackground
import ly.img.android.pesdk.backend.text_design.type.Words
import sizing.LayoutData

/**
 * A text design with upper case text and at most one row in the script font.
 */
open class TextDesignEqualWidth : TextDesign {
    /**
     * The getter ignores the stored field and calls pickRandom on every read. Two reads can
     * therefore return different backgrounds.
     */
    override var background: TextDesignBackground? = null
        get() = pseudoRandomBackgrounds.pick() as TextDesignBackground
    private val pseudoRandomBackgrounds: ListElementPicker

    // Only 1 script text!
    private var alreadyContainsARowWithScriptFont = false

    @Keep
    constructor() : this(ID, DEFAULT_FONT_IDENTIFIERS)

    @Keep
    constructor(
            identifier: String,
            fonts: List<String>
    ) : super(identifier, fonts) {
        // Both constructors apply the same spacing and insets, so an instance read from a Parcel
        // matches a freshly built one.
        relativeLineSpacing = 0.025f
        relativeInsets.run {
            top = 0.1f
            left = 0.1f
            bottom = 0.1f
            right = 0.1f
        }
        pseudoRandomBackgrounds = ListElementPicker { TextDesignEqualWidthBackground.j }.also { seedPool.add(it) }
    }

    /** @suppress */
    constructor(parcel: Parcel) : super(parcel) {
        relativeLineSpacing = 0.025f
        relativeInsets.run {
            top = 0.1f
            left = 0.1f
            bottom = 0.1f
            right = 0.1f
        }
        pseudoRandomBackgrounds = ListElementPicker { TextDesignEqualWidthBackground.j }.also { seedPool.add(it) }
    }

    override fun fontForRow(index: Int, words: Words): FontAsset {
        val fontForRow = super.fontForRow(index, words)
        // If the superclass picks the script font for a second row, that row gets bungee inline
        // and the first row keeps the script font.
        return if (fontForRow.id == "imgly_font_petit_formal_script") {
            when {
                alreadyContainsARowWithScriptFont -> assetConfig.requireAssetById(FontAsset::class.java, "imgly_font_bungee_inline")
                else -> {
                    alreadyContainsARowWithScriptFont = true
                    fontForRow
                }
            }
        } else {
            fontForRow
        }
    }

    override fun generateLayoutData(text: String, width: Float): LayoutData {
        // The flag is reset before the superclass lays out rows. Without the reset, a script row
        // from an earlier text would block the script font in every later layout.
        alreadyContainsARowWithScriptFont = false
        return super.generateLayoutData(text, width)
    }

    /**
     * Converts the text to upper case
     *
     * @suppress
     */
    override fun modifiedText(inputText: String): String = super.modifiedText(inputText).uppercase(java.util.Locale.getDefault())

    /**
     * Default row layout; rows in the script font use lower case
     */
    override fun randomLayoutRow(words: Words, index: Int, maxWidth: Float, attributes: RowAttributes): RowLayout {
        // Only rows whose font is the script font get a lower-case copy of their words; all other
        // rows keep the upper-case words.
        val rowWords = when (attributes.font.id) {
            "imgly_font_petit_formal_script" -> words.copyInLowerCase()
            else                             -> words
        }
        return DefaultLayoutRow(rowWords, maxWidth, attributes)
    }

    companion object {
        /** An identifier for this [TextDesign]. */
        @Keep
        const val ID = "imgly_text_design_equal_width"

        /**
         * The script font is one of the three defaults, so fontForRow's limit applies to the
         * default configuration.
         */
        private val DEFAULT_FONT_IDENTIFIERS = arrayListOf(
                "imgly_font_ultra",
                "imgly_font_bungee_inline",
                "imgly_font_petit_formal_script",
        )

        /**
         * The [android.os.Parcelable.Creator] that constructs the [TextDesignEqualWidth] object from [Parcel].
         *
         * @see android.os.Parcelable
         */
        @JvmField @Keep
        val CREATOR: Parcelable.Creator<TextDesignEqualWidth> = AssetParcelCreator { TextDesignEqualWidth(it) }
    }
}
