package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable

import com.symero.planyourgramScheduler.R

import editor.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.config.ColorAsset
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsDelegate
import ly.img.android.pesdk.backend.text_design.layout.MultiTypeParcelCreator
import ly.img.android.pesdk.backend.text_design.layout.TextDesignBlocks
import ly.img.android.pesdk.backend.text_design.layout.TextDesignBlocksCondensed
import ly.img.android.pesdk.backend.text_design.layout.TextDesignBlocksLight
import ly.img.android.pesdk.backend.text_design.layout.TextDesignCelebrate
import ly.img.android.pesdk.backend.text_design.layout.TextDesignCelebrateSimple
import ly.img.android.pesdk.backend.text_design.layout.TextDesignEqualWidth
import ly.img.android.pesdk.backend.text_design.layout.TextDesignEqualWidthFat
// import ly.img.android.pesdk.backend.text_design.layout.TextDesignMasked (held back, see the design list)
// import ly.img.android.pesdk.backend.text_design.layout.TextDesignMaskedBadge (held back, see the design list)
import ly.img.android.pesdk.backend.text_design.layout.TextDesignMaskedSpeechBubble
import ly.img.android.pesdk.backend.text_design.layout.TextDesignMaskedSpeechBubbleComic
import ly.img.android.pesdk.backend.text_design.layout.TextDesignMultiline
// import ly.img.android.pesdk.backend.text_design.layout.TextDesignParticles (held back, see the design list)
// import ly.img.android.pesdk.backend.text_design.layout.TextDesignRotated (held back, see the design list)
import ly.img.android.pesdk.backend.text_design.layout.TextDesignSunshine
import ly.img.android.pesdk.backend.text_design.layout.TextDesignWatercolor
import ly.img.android.pesdk.ui.panels.item.ColorItem
import ly.img.android.pesdk.ui.panels.item.ColorPipetteItem
import ly.img.android.pesdk.ui.panels.item.HistoryOption
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.SpaceFillItem
import ly.img.android.pesdk.ui.panels.item.TextDesignColorItem
import ly.img.android.pesdk.ui.panels.item.TextDesignColorOptionItem
import ly.img.android.pesdk.ui.panels.item.TextDesignInvertOption
import ly.img.android.pesdk.ui.panels.item.TextDesignItem
import ly.img.android.pesdk.ui.panels.item.TextDesignOption
import ly.img.android.pesdk.ui.panels.item.TextDesignQuickOption
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList
import ly.img.android.pesdk.utils.DataSourceArrayList

/**
 * UI settings for the text design tool: quick options, layout choices, option bar entries and text
 * colors, each held through a SettingsDelegate so it can be parceled and reverted.
 */
class UiConfigTextDesign(parcel: Parcel? = null) : ImglySettings(parcel) {

    /**
     * Order here is the on-screen order; the SpaceFillItem entries push the following items apart,
     * with undo and redo grouped at the end.
     */
    var quickOptionList: DataSourceArrayList<OptionItem> by SettingsDelegate(
        this,
        DataSourceArrayList<OptionItem>().apply {
            add(TextDesignQuickOption(5))
            add(TextDesignQuickOption(2))
            add(SpaceFillItem(1))
            add(TextDesignInvertOption(0))
            add(ToggleOption(1, R.string.pesdk_textDesign_button_bringToFront, R.drawable.imgly_icon_to_front))
            add(SpaceFillItem(1))
            add(HistoryOption(3, R.drawable.imgly_icon_undo, false))
            add(HistoryOption(4, R.drawable.imgly_icon_redo, false))
        },
        DataSourceArrayList::class.java,
        RevertStrategy.PRIMITIVE,
        true,
        arrayOf<String>(),
        null, null, null, null, null
    )

    /**
     * The first entry is the fallback default layout, so moving an item to the top changes which
     * design new text gets when no default is set.
     */
    val textDesignList: DataSourceIdItemList<TextDesignItem> by SettingsDelegate(
        this,
        DataSourceIdItemList<TextDesignItem>().apply {
            add(TextDesignItem(TextDesignBlocks.ID, R.string.pesdk_textDesign_asset_blocks, ImageSource.create(R.drawable.imgly_icon_text_design_blocks)))
            // held back until TextDesignRotated, TextDesignMaskedBadge, TextDesignParticles (in no file) and TextDesignMasked's own design (a stand-in base) are in the build, an entry each
            // add(TextDesignItem(TextDesignRotated.ID, R.string.pesdk_textDesign_asset_rotated, ImageSource.create(R.drawable.imgly_icon_text_design_rotated)))
            add(TextDesignItem(TextDesignBlocksLight.ID, R.string.pesdk_textDesign_asset_blocksLight, ImageSource.create(R.drawable.imgly_icon_text_design_blocks_light)))
            add(TextDesignItem(TextDesignEqualWidth.ID, R.string.pesdk_textDesign_asset_equalWidth, ImageSource.create(R.drawable.imgly_icon_text_design_equal_width)))
            // add(TextDesignItem(TextDesignMasked.ID, R.string.pesdk_textDesign_asset_masked, ImageSource.create(R.drawable.imgly_icon_text_design_masked)))
            add(TextDesignItem(TextDesignCelebrate.ID, R.string.pesdk_textDesign_asset_celebrate, ImageSource.create(R.drawable.imgly_icon_text_design_celebrate)))
            add(TextDesignItem(TextDesignSunshine.ID, R.string.pesdk_textDesign_asset_sunshine, ImageSource.create(R.drawable.imgly_icon_text_design_sunshine)))
            // add(TextDesignItem(TextDesignMaskedBadge.ID, R.string.pesdk_textDesign_asset_maskedBadge, ImageSource.create(R.drawable.imgly_icon_text_design_masked_badge)))
            add(TextDesignItem(TextDesignBlocksCondensed.ID, R.string.pesdk_textDesign_asset_blocksCondensed, ImageSource.create(R.drawable.imgly_icon_text_design_blocks_condensed)))
            add(TextDesignItem(TextDesignCelebrateSimple.ID, R.string.pesdk_textDesign_asset_celebrateSimple, ImageSource.create(R.drawable.imgly_icon_text_design_celebrate_simple)))
            add(TextDesignItem(TextDesignEqualWidthFat.ID, R.string.pesdk_textDesign_asset_equalWidthFat, ImageSource.create(R.drawable.imgly_icon_text_design_equal_width_fat)))
            add(TextDesignItem(TextDesignWatercolor.ID, R.string.pesdk_textDesign_asset_watercolor, ImageSource.create(R.drawable.imgly_icon_text_design_watercolor)))
            // add(TextDesignItem(TextDesignParticles.ID, R.string.pesdk_textDesign_asset_particles, ImageSource.create(R.drawable.imgly_icon_text_design_particles)))
            add(TextDesignItem(TextDesignMaskedSpeechBubble.ID, R.string.pesdk_textDesign_asset_maskedSpeechBubble, ImageSource.create(R.drawable.imgly_icon_text_design_masked_speech_bubble)))
            add(TextDesignItem(TextDesignMaskedSpeechBubbleComic.ID, R.string.pesdk_textDesign_asset_maskedSpeechBubbleComic, ImageSource.create(R.drawable.imgly_icon_text_design_masked_speech_bubble_comic)))
            add(TextDesignItem(TextDesignMultiline.ID, R.string.pesdk_textDesign_asset_multiline, ImageSource.create(R.drawable.imgly_icon_text_design_multiline)))
        },
        DataSourceIdItemList::class.java,
        RevertStrategy.PRIMITIVE,
        true,
        arrayOf<String>(),
        null, null, null, null, null
    )

    /**
     * Entry 8 is removed in onCreate for products other than VESDK, so this list can hold two or
     * three items at runtime.
     */
    val optionList: DataSourceArrayList<OptionItem> by SettingsDelegate(
        this,
        DataSourceArrayList<OptionItem>().apply {
            add(TextDesignOption(8, R.string.pesdk_textDesign_button_duration, ImageSource.create(R.drawable.imgly_icon_option_sprite_duration)))
            // 0xFFFFFFFF is opaque white in ARGB; toInt() is needed because the literal exceeds
            // Int.MAX_VALUE as a Long.
            add(TextDesignColorOptionItem(6, 0xFFFFFFFF.toInt()))
            add(TextDesignOption(7, R.string.pesdk_textDesign_button_layout, ImageSource.create(R.drawable.imgly_icon_option_text_design_layout)))
        },
        DataSourceArrayList::class.java,
        RevertStrategy.PRIMITIVE,
        true,
        arrayOf<String>(),
        null, null, null, null, null
    )

    /**
     * Kept private and exposed through getTextColorList and setTextColorList; its first
     * non-pipette entry is the fallback default text color.
     */
    private val colorListValue: DataSourceArrayList<ColorItem> by SettingsDelegate(
        this,
        DataSourceArrayList<ColorItem>().apply {
            add(TextDesignColorItem(R.string.pesdk_common_title_whiteColor, ColorAsset(-0x1)))
            add(TextDesignColorItem(R.string.pesdk_common_title_grayColor, ColorAsset(-0x828283)))
            add(TextDesignColorItem(R.string.pesdk_common_title_blackColor, ColorAsset(-0x1000000)))
            add(TextDesignColorItem(R.string.pesdk_common_title_lightBlueColor, ColorAsset(-0x993301)))
            add(TextDesignColorItem(R.string.pesdk_common_title_blueColor, ColorAsset(-0x997901)))
            add(TextDesignColorItem(R.string.pesdk_common_title_purpleColor, ColorAsset(-0x799901)))
            add(TextDesignColorItem(R.string.pesdk_common_title_orchidColor, ColorAsset(-0x42981d)))
            add(TextDesignColorItem(R.string.pesdk_common_title_pinkColor, ColorAsset(-0x9a35)))
            add(TextDesignColorItem(R.string.pesdk_common_title_redColor, ColorAsset(-0x18afb0)))
            add(TextDesignColorItem(R.string.pesdk_common_title_orangeColor, ColorAsset(-0xd77ab)))
            add(TextDesignColorItem(R.string.pesdk_common_title_goldColor, ColorAsset(-0x1339a)))
            add(TextDesignColorItem(R.string.pesdk_common_title_yellowColor, ColorAsset(-0x89d)))
            add(TextDesignColorItem(R.string.pesdk_common_title_oliveColor, ColorAsset(-0x34009b)))
            add(TextDesignColorItem(R.string.pesdk_common_title_greenColor, ColorAsset(-0x63106a)))
            add(TextDesignColorItem(R.string.pesdk_common_title_aquamarinColor, ColorAsset(-0xab0016)))
        },
        DataSourceArrayList::class.java,
        RevertStrategy.PRIMITIVE,
        true,
        arrayOf<String>(),
        null, null, null, null, null
    )

    /**
     * Null means "not chosen yet"; getDefaultTextColor fills it lazily from the color list.
     */
    private var defaultTextColorValue: Int? by SettingsDelegate(
        this,
        null,
        Int::class.javaObjectType,
        RevertStrategy.PRIMITIVE,
        true,
        arrayOf<String>(),
        null, null, null, null, null
    )

    /**
     * Null means "not chosen yet"; getDefaultLayout fills it lazily from textDesignList.
     */
    private var defaultLayoutIdValue: String? by SettingsDelegate(
        this,
        null,
        String::class.java,
        RevertStrategy.PRIMITIVE,
        true,
        arrayOf<String>(),
        null, null, null, null, null
    )

    /**
     * Widened to public so callers outside the class hierarchy can clone the settings.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone() = super.clone()

    /**
     * The ID of the default text design layout.
     */
    fun getDefaultLayout(): String {
        // A layout set through setDefaultLayoutId wins; only when none is set does the first entry
        // of textDesignList become the default.
        var layout: String? = defaultLayoutIdValue
        if (layout == null) {
            layout = if (textDesignList.size > 0) {
                textDesignList[0].id
            } else {
                // An empty design list with no explicit default cannot produce a layout, so this
                // fails loudly instead of returning an empty ID.
                throw RuntimeException("The UiConfigTextDesign.textDesignList is empty, please provide at minimum one item or set UiConfigTextDesign.setDefaultLayoutId((String id)")
            }
            // The fallback is written back, so the default stays fixed even if textDesignList is
            // reordered or replaced afterwards.
            defaultLayoutIdValue = layout
        }
        return layout
    }

    /**
     * Passing null clears the explicit default, so the next getDefaultLayout call derives it again
     * from the list. Returns this for chaining.
     */
    fun setDefaultLayoutId(id: String?): UiConfigTextDesign {
        defaultLayoutIdValue = id
        return this
    }

    /**
     * The "default" text color.
     */
    fun getDefaultTextColor(): Int {
        val defaultColor = defaultTextColorValue
        return if (defaultColor == null) {
            val textColorList = colorListValue
            if (textColorList.size > 0) {
                // Pipette items carry no fixed color, so the first non-pipette entry supplies the
                // default; if every entry is a pipette, the !! throws a NullPointerException
                // rather than the RuntimeException below.
                textColorList.firstOrNull { it !is ColorPipetteItem }!!.data.color
            } else {
                throw RuntimeException("The UiConfigTextDesign.textColorList is empty, please provide at minimum one item or set UiConfigTextDesign.setDefaultTextColor(int color)")
            }.also {
                // The derived color is stored, so later edits to the color list no longer change
                // the default once it has been read.
                defaultTextColorValue = it
            }
        } else {
            defaultColor
        }

    }

    /**
     * Setting a color here skips the lookup in the color list entirely. Returns this for chaining.
     */
    fun setDefaultTextColor(color: Int): UiConfigTextDesign {
        defaultTextColorValue = color
        return this
    }

    /**
     * Returns the live list, not a copy, so changes made by callers affect this configuration
     * directly.
     */
    fun getTextColorList(): ArrayList<ColorItem> {
        return colorListValue
    }

    fun setTextColorList(textColorList: ArrayList<ColorItem>) {
        // The contents are replaced inside the existing delegated list instead of assigning a new
        // list, so the settings delegate keeps tracking the same instance.
        colorListValue.set(textColorList)
    }

    fun setTextColorList(vararg textColorList: ColorItem) {
        // The vararg array is copied into a List so the same in-place set can be used.
        colorListValue.set(listOf(*textColorList))
    }

    fun setTextDesignList(textDesignList: List<TextDesignItem>) {
        // Same in-place replacement as for the color list; textDesignList is a val, so this is the
        // only way to change its items.
        this.textDesignList.set(textDesignList)
    }

    fun setTextDesignList(vararg textDesignList: TextDesignItem) {
        this.textDesignList.set(listOf(*textDesignList))
    }

    /**
     * Always reporting false means this configuration is never treated as differing from its
     * defaults, whatever the setters changed.
     */
    override fun hasNonDefaults(): Boolean = false

    /**
     * The product is checked here rather than in the property initializer, because the option list
     * must be built before the product is known.
     */
    override fun onCreate() {
        super.onCreate()

        // The duration option (id 8) is only offered in the video editor.
        if (getProduct() !== IMGLYProduct.VESDK) {
            // Removal goes by option ID, not by position, so reordering optionList does not break
            // this filter.
            optionList.removeAll { it.getId() == 8 }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigTextDesign> = MultiTypeParcelCreator(20)
    }
}
