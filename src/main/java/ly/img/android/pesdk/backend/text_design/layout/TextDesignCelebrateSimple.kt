/*
 * Builds a celebrate layout whose first row is always an image row, followed by the text rows from
 * the superclass. layoutRows picks one of three image types and lays out an image row at the full
 * width and half that height. It then inserts this row ahead of the rows that super.layoutRows
 * returns. For each text row, randomLayoutRow swaps in a fixed font when the row has fewer than 4
 * characters. It may also make a short row masked; otherwise it defers to the superclass. Both
 * constructors create the same two pickers and add them to seedPool in the same order.
 */
package ly.img.android.pesdk.backend.text_design.layout

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import imagerows.CelebrateImageRow
import random.RandomChance
import random.RandomListPicker
import rows.RowLayout
import rowattributes.RowAttributes
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.config.AssetParcelCreator
import ly.img.android.pesdk.backend.model.config.FontAsset
import ly.img.android.pesdk.backend.text_design.type.Words

/**
 * A celebrate design that starts with an image row
 */
open class TextDesignCelebrateSimple : TextDesignCelebrate {
    /**
     * The picker's lambda reads this list on every pick, so assigning a new list changes which
     * images later layouts can choose.
     */
    var celebrateTypes: List<ImageSource>
    private val pseudoTypeRandom: RandomListPicker
    private val pseudoUseMaskedRandom: RandomChance

    @Keep
    constructor() : this(ID, DEFAULT_FONT_IDENTIFIERS)

    @Keep
    constructor(
            identifier: String,
            fonts: List<String>,
    ) : super(identifier, fonts, TextDesignCelebrate.getDEFAULT_BANDEROLES()) {
        relativeInsets.set(0f, 0f, 0f, 0f)
        celebrateTypes = arrayListOf(
                CelebrateImageRow.TYPE_1,
                CelebrateImageRow.TYPE_2,
                CelebrateImageRow.TYPE_3,
        )

        // Both pickers are created only after the superclass constructor has run, and the parcel
        // constructor repeats this order exactly.
        pseudoTypeRandom = RandomListPicker { celebrateTypes }.also { seedPool.add(it) }
        pseudoUseMaskedRandom = RandomChance(2, 1).also { seedPool.add(it) }
    }

    /** @suppress */
    constructor(parcel: Parcel) : super(parcel) {
        relativeInsets.set(0f, 0f, 0f, 0f)
        celebrateTypes = arrayListOf(
                CelebrateImageRow.TYPE_1,
                CelebrateImageRow.TYPE_2,
                CelebrateImageRow.TYPE_3,
        )

        pseudoTypeRandom = RandomListPicker { celebrateTypes }.also { seedPool.add(it) }
        pseudoUseMaskedRandom = RandomChance(2, 1).also { seedPool.add(it) }
    }

    override fun layoutRows(lines: ArrayList<Words>, width: Float): MutableList<RowLayout> {
        // This is set before super.layoutRows runs, so the superclass sees it for the whole
        // layout.
        containsImage = true
        val imageSource = pseudoTypeRandom.pick() as ImageSource
        // For example, a width of 400 gives an image row 400 wide and 200 high.
        val row = CelebrateImageRow(width, width * 0.5f, imageSource, true)
        row.layout()

        // Inserting at index 0 places the image above the first text row.
        return super.layoutRows(lines, width).apply { add(0, row) }
    }

    override fun randomLayoutRow(words: Words, index: Int, maxWidth: Float, attributes: RowAttributes): RowLayout {
        val numberOfCharacters = words.countNumberOfCharacters()
        // For example, "HI" has 2 characters and gets the rasa font. The passed attributes object
        // is changed in place, not copied.
        if (numberOfCharacters < 4) {
            attributes.font = assetConfig.getAssetById(
                    FontAsset::class,
                    "imgly_font_rasa_regular"
            )
        }

        // This draw happens on every call, even when the length or hasMaskedText check fails
        // afterwards.
        val maskChance = pseudoUseMaskedRandom.chance()

        // A row of 12 characters becomes masked only if no masked row exists yet and the draw came
        // out true. A row of 13 or more characters always goes to the superclass.
        return if (numberOfCharacters < 13 && !hasMaskedText && maskChance) {
            layoutRow(words, TextDesignBlocks.TextMaskType.masked, maxWidth, attributes)
        } else {
            super.randomLayoutRow(words, index, maxWidth, attributes)
        }
    }

    companion object {
        /** An identifier for this [TextDesign]. */
        @Keep
        const val ID = "imgly_text_design_celebrate_simple"

        private val DEFAULT_FONT_IDENTIFIERS = arrayListOf(
                "imgly_font_allison_regular",
                "imgly_font_rasa_regular",
        )

        /**
         * The [android.os.Parcelable.Creator] that constructs the [TextDesignCelebrateSimple] object from [Parcel].
         *
         * @see android.os.Parcelable
         */
        @JvmField @Keep
        val CREATOR: Parcelable.Creator<TextDesignCelebrateSimple> = AssetParcelCreator { TextDesignCelebrateSimple(it) }
    }
}
