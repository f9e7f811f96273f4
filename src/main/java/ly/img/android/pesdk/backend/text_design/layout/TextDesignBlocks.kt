package ly.img.android.pesdk.backend.text_design.layout

import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import blockrows.TextDesignBlockRow
import random.RandomIntPicker
import random.RandomListPicker
import sizing.LayoutData
import rows.DefaultLayoutRow
import rows.RowLayout
import rowattributes.RowAttributes
import ly.img.android.pesdk.backend.model.config.AssetParcelCreator
import ly.img.android.pesdk.backend.model.config.FontAsset
import ly.img.android.pesdk.backend.text_design.model.TextDesignBanderole
import ly.img.android.pesdk.backend.text_design.model.background.TextDesignBackground
import ly.img.android.pesdk.backend.text_design.model.row.block.TextDesignRowTriple.Orientation
import ly.img.android.pesdk.backend.text_design.model.row.masked.MaskedRowBase
import ly.img.android.pesdk.backend.text_design.type.Words

/**
 * A text design that mixes block rows, default rows and at most one masked banderole row
 */
open class TextDesignBlocks : TextDesign {
    override var background: TextDesignBackground? = null

    /**
     * Picks 0..2; 0 means masked and 1 or 2 mean unmasked, so rows of fewer than 3 words ask for a
     * banderole about one time in three.
     */
    private val pseudoRandomRowTypeLessThan3Words: RandomIntPicker
    /**
     * Picks 0..3: left block, right block, masked row or default row, one chance in four each.
     */
    private val pseudoRandomRowTypeMoreThan3Words: RandomIntPicker

    /**
     * List of all available banderoles for masked rows
     */
    lateinit var banderoles: List<TextDesignBanderole>
    /**
     * Reads the banderoles property lazily when picking, so the list assigned later in the
     * constructor, or read from the parcel, is the one used.
     */
    private val pseudoRandomBanderoles: RandomListPicker

    // Only 1 masked row!
    var hasMaskedText = false

    @Keep
    constructor() : this(ID, DEFAULT_FONT_IDENTIFIERS, DEFAULT_BANDEROLES)

    @Keep @JvmOverloads
    constructor(
            identifier: String,
            fonts: List<String>,
            banderoles: List<TextDesignBanderole> = DEFAULT_BANDEROLES
    ) : super(identifier, fonts) {
        // Each picker is added to seedPool, so the same seed replays the same row types and
        // banderoles; the three pickers are created in the same order in both constructors.
        pseudoRandomRowTypeLessThan3Words = RandomIntPicker { IntRange(0, 2) }.also { seedPool.add(it) }
        pseudoRandomRowTypeMoreThan3Words = RandomIntPicker { IntRange(0, 3) }.also { seedPool.add(it) }
        pseudoRandomBanderoles = RandomListPicker { this@TextDesignBlocks.banderoles }.also { seedPool.add(it) }

        // Zero insets let the rows fill the full width.
        relativeInsets.set(0f, 0f, 0f, 0f)
        relativeLineSpacing = 1f / 120f
        this.banderoles = banderoles
    }

    /** @suppress */
    constructor(parcel: Parcel) : super(parcel) {
        pseudoRandomRowTypeLessThan3Words = RandomIntPicker { IntRange(0, 2) }.also { seedPool.add(it) }
        pseudoRandomRowTypeMoreThan3Words = RandomIntPicker { IntRange(0, 3) }.also { seedPool.add(it) }
        pseudoRandomBanderoles = RandomListPicker { banderoles }.also { seedPool.add(it) }

        relativeInsets.set(0f, 0f, 0f, 0f)
        relativeLineSpacing = 1f / 120f
        // Read after super(parcel), matching writeToParcel, which writes the banderole list after
        // everything super writes; the !! fails if no list was written.
        banderoles = parcel.createTypedArrayList(TextDesignBanderole.CREATOR)!!
    }

    override fun generateLayoutData(text: String, width: Float): LayoutData {
        // Cleared before each layout pass so that every generated layout may again hold one masked
        // row.
        hasMaskedText = false
        return super.generateLayoutData(text, width)
    }


    /**
     * When the picker gives a value outside the expected range, the row is not laid out and a
     * RuntimeException is thrown.
     */
    override fun randomLayoutRow(words: Words, index: Int, maxWidth: Float, attributes: RowAttributes) =
            if (words.size < 3) {
                // fewer than 3 words
                val type = when (pseudoRandomRowTypeLessThan3Words.pick()) {
                    0    -> TextMaskType.masked
                    1, 2 -> TextMaskType.noMask
                    else -> throw  RuntimeException("Random out of range")
                }
                layoutRow(words, type, maxWidth, attributes)
            } else {
                when (pseudoRandomRowTypeMoreThan3Words.pick()) {
                    0    -> TextDesignBlockRow(words, maxWidth, attributes, Orientation.left)
                    1    -> TextDesignBlockRow(words, maxWidth, attributes, Orientation.right)
                    // Goes through layoutRow, so this falls back to a default row once a masked
                    // row already exists.
                    2    -> layoutRow(words, TextMaskType.masked, maxWidth, attributes)
                    3    -> DefaultLayoutRow(words, maxWidth, attributes)
                    else -> throw  RuntimeException("Random out of range")
                }
            }

    /**
     * Returns the correct instance of [RowLayout]
     *
     * @param words                the words of the specific row
     * @param type                 the [TextMaskType] of the row
     * @param currentSegmentWidth  the max available width of the row
     * @param attributes           the [RowAttributes] of the row (the font etc.)
     * @return the correct instance of [RowLayout]
     */
    open fun layoutRow(
            words: Words,
            type: TextMaskType,
            currentSegmentWidth: Float,
            attributes: RowAttributes): RowLayout {

        // Keeps the at-most-one-masked-row rule: every masked request after the first becomes
        // noMask.
        val correctType = if (hasMaskedText) TextMaskType.noMask else type

        return when (correctType) {
            TextMaskType.noMask -> DefaultLayoutRow(words, currentSegmentWidth, attributes)
            TextMaskType.masked -> {
                // Set before building the row, so any later request in the same pass is
                // downgraded.
                hasMaskedText = true
                val banderole = pseudoRandomBanderoles.pick() as TextDesignBanderole
                // A masked row uses the banderole's own font, centered, instead of the row's font;
                // the alignment from the incoming attributes is not used.
                val fontAsset = assetConfig.getAssetById(FontAsset::class, banderole.fontId)
                MaskedRowBase(
                        words,
                        currentSegmentWidth,
                        RowAttributes(fontAsset, Paint.Align.CENTER, 22),
                        banderole.image,
                        banderole.insets(currentSegmentWidth),
                        null
                )
            }
        }

    }

    /**
     * Converts the text to upper case
     *
     * @suppress
     */
    override fun modifiedText(inputText: String): String = super.modifiedText(inputText).uppercase(java.util.Locale.getDefault())


    /**
     * The field order must match the Parcel constructor: super's data first, then the banderoles.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeTypedList(banderoles)
    }

    /**
     * TextMaskType used for the masked rows
     *
     * @see masked
     *
     * @see noMask
     */
    enum class TextMaskType {
        /**
         * Text won't be inside a banderole
         */
        noMask,

        /**
         * Text will be inside a banderole
         */
        masked,
    }

    companion object {
        /** An identifier for this [TextDesign]. */
        @Keep
        const val ID = "imgly_text_design_blocks"

        /**
         * Used by the no-argument constructor; it resolves to the default ID, this single font and
         * both default banderoles.
         */
        private val DEFAULT_FONT_IDENTIFIERS = listOf("imgly_font_outfit_bold")
        private val DEFAULT_BANDEROLES = arrayListOf(
                TextDesignBanderole.rectangle,
                TextDesignBanderole.small,
        )

        /**
         * The [android.os.Parcelable.Creator] that constructs the [TextDesignBlocks] object from [Parcel].
         *
         * @see android.os.Parcelable
         */
        @JvmField
        @Keep
        val CREATOR: Parcelable.Creator<TextDesignBlocks> = AssetParcelCreator { TextDesignBlocks(it) }
    }
}
