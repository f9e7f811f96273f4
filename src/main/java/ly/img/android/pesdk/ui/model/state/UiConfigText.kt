/*
 * Holds the text tool's UI configuration as settings: option rows, quick options, font and color
 * lists, and defaults for font, alignment, text color and background color. Every property is
 * delegated through n_2 with RevertStrategy.PRIMITIVE, and the class can also be built from a
 * Parcel. The default getters fill a null default from the first usable list entry and store it,
 * so after the first call later list edits no longer change that default unless a setter
 * overwrites it. Setters return this so calls can be chained, and onCreate trims optionList by
 * product.
 */
package ly.img.android.pesdk.ui.model.state

import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable

import com.symero.planyourgramScheduler.R

import editor.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.model.config.ColorAsset
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsDelegate as n_2
import ly.img.android.pesdk.backend.text_design.layout.MultiTypeParcelCreator as r_2
import ly.img.android.pesdk.ui.panels.item.ColorItem
import ly.img.android.pesdk.ui.panels.item.ColorPipetteItem
import ly.img.android.pesdk.ui.panels.item.FontItem
import ly.img.android.pesdk.ui.panels.item.FontPreviewItem
import ly.img.android.pesdk.ui.panels.item.HistoryOption
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.SpaceFillItem
import ly.img.android.pesdk.ui.panels.item.TextStickerAlignOption
import ly.img.android.pesdk.ui.panels.item.TextStickerColorOption
import ly.img.android.pesdk.ui.panels.item.TextStickerOption
import ly.img.android.pesdk.ui.panels.item.TextStickerQuickOption
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList
import ly.img.android.pesdk.utils.DataSourceArrayList

/**
 * The parcel argument defaults to null so the class can be created directly; it is passed
 * unchanged to ImglySettings.
 */
open class UiConfigText constructor(parcel: Parcel? = null) : ImglySettings(parcel) {
    /**
     * The default items are built once, inside apply, when the delegate is created, and the ids
     * are passed as they stand; TextStickerOption 13 may be removed again in onCreate.
     */
    var optionList: DataSourceArrayList<OptionItem> by n_2(this, DataSourceArrayList<OptionItem>().apply {
        add(TextStickerOption(13))
        add(TextStickerOption(2))
        add(TextStickerColorOption(3, 0))
        add(TextStickerColorOption(4, 0))
        add(TextStickerAlignOption(5, Paint.Align.CENTER))
    }, DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null)

    /**
     * Two SpaceFillItem entries separate the toggle from the quick options before it and from the
     * undo and redo HistoryOption entries after it; both HistoryOption entries are built with
     * false.
     */
    var quickOptionsList: DataSourceArrayList<OptionItem> by n_2(this, DataSourceArrayList<OptionItem>().apply {
        add(TextStickerQuickOption(0))
        add(TextStickerQuickOption(9))
        add(SpaceFillItem(1))
        add(ToggleOption(8, R.string.pesdk_text_button_bringToFront, R.drawable.imgly_icon_to_front))
        add(SpaceFillItem(1))
        add(HistoryOption(11, R.drawable.imgly_icon_undo, false))
        add(HistoryOption(12, R.drawable.imgly_icon_redo, false))
    }, DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null)

    var fontList: DataSourceIdItemList<FontItem> by n_2(this, DataSourceIdItemList<FontItem>().apply {
        // The callback receives this config and is registered once on this list object; the
        // setFontList overloads change the list's content instead of assigning a new list, so the
        // callback stays attached.
        addCallback(UiConfigTextFontListSync(this@UiConfigText))
    }, DataSourceIdItemList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null)
        private set

    /**
     * Starts empty; convertToFontPreviewItemList is the only code here that adds entries to such a
     * list.
     */
    var fontPreviewList: DataSourceIdItemList<FontPreviewItem> by n_2(this, DataSourceIdItemList<FontPreviewItem>(),
        DataSourceIdItemList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null)
        private set

    // Adds a preview item for every FontItem found in the given list
    fun convertToFontPreviewItemList(list: List<*>, fontPreviewList: DataSourceIdItemList<FontPreviewItem>): DataSourceIdItemList<FontPreviewItem> {
        // The target is appended to, not cleared, so calling twice with the same fonts adds each
        // preview twice; an empty input returns the target unchanged.
        for (item in list) {
            if (item !is FontItem) continue
            fontPreviewList.add(FontPreviewItem(item.id, item.name))
        }
        return fontPreviewList
    }

    /**
     * The ColorPipetteItem comes first, which is why getDefaultTextColor skips pipette items when
     * it picks a fallback; with these defaults the fallback is the whiteColor entry,
     * ColorAsset(-1).
     */
    var textColorList: DataSourceArrayList<ColorItem> by n_2(this, DataSourceArrayList<ColorItem>().apply {
           add(ColorPipetteItem(R.string.pesdk_common_title_pipettableColor))
           add(ColorItem(R.string.pesdk_common_title_whiteColor, ColorAsset(-1)))
           add(ColorItem(R.string.pesdk_common_title_grayColor, ColorAsset(-8553091)))
           add(ColorItem(R.string.pesdk_common_title_blackColor, ColorAsset(-16777216)))
           add(ColorItem(R.string.pesdk_common_title_lightBlueColor, ColorAsset(-10040065)))
           add(ColorItem(R.string.pesdk_common_title_blueColor, ColorAsset(-10057985)))
           add(ColorItem(R.string.pesdk_common_title_purpleColor, ColorAsset(-7969025)))
           add(ColorItem(R.string.pesdk_common_title_orchidColor, ColorAsset(-4364317)))
           add(ColorItem(R.string.pesdk_common_title_pinkColor, ColorAsset(-39477)))
           add(ColorItem(R.string.pesdk_common_title_redColor, ColorAsset(-1617840)))
           add(ColorItem(R.string.pesdk_common_title_orangeColor, ColorAsset(-882603)))
           add(ColorItem(R.string.pesdk_common_title_goldColor, ColorAsset(-78746)))
           add(ColorItem(R.string.pesdk_common_title_yellowColor, ColorAsset(-2205)))
           add(ColorItem(R.string.pesdk_common_title_oliveColor, ColorAsset(-3408027)))
           add(ColorItem(R.string.pesdk_common_title_greenColor, ColorAsset(-6492266)))
           add(ColorItem(R.string.pesdk_common_title_aquamarinColor, ColorAsset(-11206678)))
    }, DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null)
        private set

    /**
     * Same colors as textColorList, plus a transparentColor entry ColorAsset(0) right after the
     * pipette, so the background fallback with these defaults is ColorAsset(0), not the whiteColor
     * entry.
     */
    var textBackgroundColorList: DataSourceArrayList<ColorItem> by n_2(this, DataSourceArrayList<ColorItem>().apply {
            add(ColorPipetteItem(R.string.pesdk_common_title_pipettableColor))
            add(ColorItem(R.string.pesdk_common_title_transparentColor, ColorAsset(0)))
            add(ColorItem(R.string.pesdk_common_title_whiteColor, ColorAsset(-1)))
            add(ColorItem(R.string.pesdk_common_title_grayColor, ColorAsset(-8553091)))
            add(ColorItem(R.string.pesdk_common_title_blackColor, ColorAsset(-16777216)))
            add(ColorItem(R.string.pesdk_common_title_lightBlueColor, ColorAsset(-10040065)))
            add(ColorItem(R.string.pesdk_common_title_blueColor, ColorAsset(-10057985)))
            add(ColorItem(R.string.pesdk_common_title_purpleColor, ColorAsset(-7969025)))
            add(ColorItem(R.string.pesdk_common_title_orchidColor, ColorAsset(-4364317)))
            add(ColorItem(R.string.pesdk_common_title_pinkColor, ColorAsset(-39477)))
            add(ColorItem(R.string.pesdk_common_title_redColor, ColorAsset(-1617840)))
            add(ColorItem(R.string.pesdk_common_title_orangeColor, ColorAsset(-882603)))
            add(ColorItem(R.string.pesdk_common_title_goldColor, ColorAsset(-78746)))
            add(ColorItem(R.string.pesdk_common_title_yellowColor, ColorAsset(-2205)))
            add(ColorItem(R.string.pesdk_common_title_oliveColor, ColorAsset(-3408027)))
            add(ColorItem(R.string.pesdk_common_title_greenColor, ColorAsset(-6492266)))
            add(ColorItem(R.string.pesdk_common_title_aquamarinColor, ColorAsset(-11206678)))
    }, DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null)
        private set

    /**
     * A null value means no default has been chosen yet; the getters below fill it on first use.
     */
    private var defaultTextColorRaw: Int? by n_2(this, null, Int::class.javaObjectType,
        RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null)
    private var defaultTextBackgroundColor: Int? by n_2(this, null, Int::class.javaObjectType,
        RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null)
    private var defaultFontIdValue: String? by n_2(this, null, String::class.java,
        RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null)
    /**
     * Alignment has a non-null initial value, so its getter needs no fallback.
     */
    private var defaultTextAlignmentValue: Paint.Align by n_2(this, Paint.Align.CENTER, Paint.Align::class.java,
        RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null)

    /**
     * Only delegates to ImglySettings.clone; no field is copied here.
     */
    override fun clone(): Any {
        return super.clone()
    }

    // Falls back to the first font of fontList and remembers it
    fun getDefaultFontId(): String {
        // With no default set and fontList holding ids "a" and "b", the first call stores and
        // returns "a". An empty list stores null and throws, so every later call repeats the
        // lookup.
        var defaultFontId = defaultFontIdValue
        if (defaultFontId == null) {
            defaultFontId = fontList.firstOrNull()?.id
            defaultFontIdValue = defaultFontId
            if (defaultFontId == null) {
                throw RuntimeException("The UiConfigText.fontList is empty, please provide at minimum one item or set UiConfigText.setDefaultFont(String id)")
            }
        }
        return defaultFontId
    }

    fun getDefaultTextAlignment(): Paint.Align {
        return defaultTextAlignmentValue
    }

    // Falls back to the first non-pipette color of textColorList and remembers it
    fun getDefaultTextColor(): Int {
        // The size check only rejects an empty list.
        val color = defaultTextColorRaw
        if (color == null) {
            if (textColorList.size <= 0) {
                throw RuntimeException("The UiConfigText.textColorList is empty, please provide at minimum one item or set UiConfigText.setDefaultTextColor(int color)")
            }
            // find returns null when every entry is a ColorPipetteItem, and the !! then throws
            // NullPointerException instead of the RuntimeException above.
            val fallbackColor = textColorList.find { item -> item !is ColorPipetteItem }!!.data.color
            // Storing the fallback fixes the default, so later setTextColorList calls no longer
            // change it.
            defaultTextColorRaw = fallbackColor
            return fallbackColor
        }
        return color
    }

    // Falls back to the first non-pipette color of textBackgroundColorList and remembers it
    fun getDefaultTextBackgroundColor(): Int {
        val color = defaultTextBackgroundColor
        if (color == null) {
            if (textBackgroundColorList.size <= 0) {
                throw RuntimeException("The UiConfigText.textBackgroundColorList is empty, please provide at minimum one item or set UiConfigText.setDefaultTextBackgroundColor(int color)")
            }
            // As in getDefaultTextColor, a list of only pipette items ends in a
            // NullPointerException here.
            val fallbackColor = textBackgroundColorList.find { item -> item !is ColorPipetteItem }!!.data.color
            defaultTextBackgroundColor = fallbackColor
            return fallbackColor
        }
        return color
    }

    /**
     * The id is stored as given and is not checked against fontList.
     */
    fun setDefaultFontId(defaultFont: String): UiConfigText {
        defaultFontIdValue = defaultFont
        return this
    }

    fun setDefaultTextAlignment(defaultAlignment: Paint.Align): UiConfigText {
        defaultTextAlignmentValue = defaultAlignment
        return this
    }

    /**
     * The color is stored as given and is not checked against textColorList, and it replaces any
     * fallback a getter stored earlier.
     */
    fun setDefaultTextColor(color: Int): UiConfigText {
        defaultTextColorRaw = color
        return this
    }

    fun setDefaultTextBackgroundColor(color: Int): UiConfigText {
        defaultTextBackgroundColor = color
        return this
    }

    /**
     * Works through set on the existing list object, so the instance created in the delegate, with
     * its callback, is kept.
     */
    fun setFontList(fontList: List<FontItem>): UiConfigText {
        this.fontList.set(fontList)
        return this
    }

    fun setTextBackgroundColorList(textBackgroundColorList: List<ColorItem>): UiConfigText {
        this.textBackgroundColorList.set(textBackgroundColorList)
        return this
    }

    fun setTextColorList(textColorList: List<ColorItem>): UiConfigText {
        this.textColorList.set(textColorList)
        return this
    }

    /**
     * The content is cleared once, then each list is appended in argument order, so a font present
     * in two lists appears twice.
     */
    @SafeVarargs
    fun setFontList(vararg fontLists: List<FontItem>): UiConfigText {
        fontList.clear()
        fontLists.forEach { fontList.addAll(it) }
        return this
    }

    fun setTextBackgroundColorList(vararg textBackgroundColorList: ColorItem): UiConfigText {
        // The spread copies the vararg array into a list before set receives it.
        this.textBackgroundColorList.set(listOf(*textBackgroundColorList))
        return this
    }

    fun setTextColorList(vararg textColorList: ColorItem): UiConfigText {
        this.textColorList.set(listOf(*textColorList))
        return this
    }

    fun setFontList(vararg fontList: FontItem): UiConfigText {
        this.fontList.set(listOf(*fontList))
        return this
    }

    /**
     * Always reports no non-default values, whatever the setters have changed.
     */
    override fun hasNonDefaults() = false

    override fun onCreate() {
        super.onCreate()
        // option 13 is removed unless the product is VESDK
        if ( getProduct() != IMGLYProduct.VESDK) {
            optionList.removeAll { it.id == 13 }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigText> = r_2(19)
    }
}
