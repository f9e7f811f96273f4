/*
 * Stand-in for the photo editor SDK's text design base (not served, not in the tree): a design named by
 * its identifier with its fonts (what it parcels), the seeded random sources its rows draw from (a seed replays them;
 * it looks its fonts up in the editor's asset config once bound to its state), the
 * pickers of a row's alignment and font, the text it lays out, the row it makes of a line's words, and
 * the layout of a text: each line's words split into rows (as many as the design allows a line, one unless
 * it says otherwise) in the width left between the design's insets, with the design's line spacing and background.
 */
package ly.img.android.pesdk.backend.text_design.layout

import android.graphics.Color
import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.config.AbstractAsset
import ly.img.android.pesdk.backend.model.config.FontAsset
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.text_design.model.background.TextDesignBackground
import ly.img.android.pesdk.backend.text_design.type.Words
import random.ListElementPicker
import random.ParkMillerRandom
import random.RandomListPicker
import random.RandomSource
import rowattributes.RowAttributes
import rows.RowLayout
import sizing.LayoutData

abstract class TextDesign(@JvmField val identifier: String, @JvmField val fonts: List<String>) : AbstractAsset(identifier),
        Parcelable {

    /** The random sources of the design; one seed given to each replays the same layout. */
    val seedPool = ArrayList<RandomSource>()

    val pseudoRandomAlignment = ListElementPicker { arrayOf<Any>(Paint.Align.LEFT, Paint.Align.CENTER, Paint.Align.RIGHT) }

    /** Picks one of the design's fonts, the system font where the asset config holds none of its name. */
    val pseudoFontRandom = RandomListPicker { getFonts().asList() }

    private val pseudoLineCount = ParkMillerRandom()

    /** The insets around the text, in parts of the layout's width. */
    val relativeInsets: MultiRect = MultiRect.obtain(0f, 0f, 0f, 0f)

    /** The space between two rows, in parts of the layout's width. */
    var relativeLineSpacing = 0f

    open var background: TextDesignBackground? = null

    /** Where the design looks up the fonts it names. */
    var assetConfig = AssetConfig()

    init {
        seedPool.add(pseudoRandomAlignment)
        seedPool.add(pseudoFontRandom)
        seedPool.add(pseudoLineCount)
    }

    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.createStringArrayList()!!)

    /** Each random source of the design starts again from the seed. */
    fun setSeed(seed: Long) {
        seedPool.forEach { it.setSeed(seed) }
    }

    /** The design looks up its fonts in the asset config of the editor's state. */
    fun bindStateHandler(stateHandler: StateHandler) {
        assetConfig = stateHandler.getStateModel(AssetConfig::class.java)
    }

    /** The text as the design lays it out: without its outer blanks. */
    open fun modifiedText(inputText: String): String = inputText.trim()

    open val squareLayout: Boolean
        get() = false

    abstract fun randomLayoutRow(words: Words, index: Int, maxWidth: Float, attributes: RowAttributes): RowLayout

    /** The design's fonts, the system font for one the asset config holds none of its name. */
    fun getFonts(): Array<FontAsset> =
            fonts.map { assetConfig.getAssetById(FontAsset::class.java, it) ?: FontAsset.SYSTEM_FONT }.toTypedArray()

    open fun fontForRow(index: Int, words: Words): FontAsset = pseudoFontRandom.pick() as FontAsset

    open fun minimumNumberOfLines(words: Words): Int = 1

    open fun maximumNumberOfLines(words: Words): Int = 1

    open fun layoutRows(lines: ArrayList<Words>, width: Float): MutableList<RowLayout> {
        val rows = ArrayList<RowLayout>(lines.size)
        lines.forEachIndexed { index, words ->
            rows.add(randomLayoutRow(words, index, width, RowAttributes(fontForRow(index, words), Paint.Align.CENTER, Color.WHITE)))
        }
        return rows
    }

    open fun generateLayoutData(text: String, width: Float): LayoutData {
        val lines = ArrayList<Words>()
        for (line in modifiedText(text).split('\n')) {
            val words = Words()
            words.splitIntoWords(line)
            if (words.isEmpty()) continue
            val most = maxOf(minOf(maximumNumberOfLines(words), words.size), 1)
            val least = minOf(maxOf(minimumNumberOfLines(words), 1), most)
            for (chunk in words.joined(least + pseudoLineCount.nextInt(most - least + 1))) {
                lines.add(Words().also { it.splitIntoWords(chunk) })
            }
        }
        val rowWidth = width * (1f - relativeInsets.getLeft() - relativeInsets.getRight())
        return LayoutData(layoutRows(lines, rowWidth), MultiRect.obtain(relativeInsets), relativeLineSpacing,
                background, width)
    }

    /** A design is an asset of the asset config, found there by its identifier. */
    override fun getConfigType(): Class<out AbstractAsset> = TextDesign::class.java

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identifier)
        dest.writeStringList(fonts)
    }
}
