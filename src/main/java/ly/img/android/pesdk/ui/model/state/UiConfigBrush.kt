/*
 * Holds the brush tool's UI configuration as ImglySettings. Each property is delegated to n_2 with
 * a default value: a color palette, an optional default brush color, hardness and size bounds, and
 * the quick-option and option lists. The palette starts with a pipette entry followed by preset
 * colors. getDefaultBrushColor derives its result from that palette lazily and caches the first
 * real color in defaultBrushColor. The setters return the instance so calls can be chained, and
 * CREATOR lets the class be rebuilt from a Parcel.
 */
package ly.img.android.pesdk.ui.model.state

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.ColorInt
import androidx.annotation.Keep

import com.symero.planyourgramScheduler.R

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.config.ColorAsset
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsDelegate as n_2
import ly.img.android.pesdk.backend.text_design.layout.MultiTypeParcelCreator as r_2
import ly.img.android.pesdk.ui.panels.item.BrushColorOption
import ly.img.android.pesdk.ui.panels.item.BrushOption
import ly.img.android.pesdk.ui.panels.item.ColorItem
import ly.img.android.pesdk.ui.panels.item.ColorPipetteItem
import ly.img.android.pesdk.ui.panels.item.HistoryOption
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.QuickOptionItem
import ly.img.android.pesdk.ui.panels.item.SpaceFillItem
import ly.img.android.pesdk.ui.panels.item.SpaceItem
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.utils.DataSourceArrayList

open class UiConfigBrush @JvmOverloads constructor(parcel: Parcel? = null) :
    ImglySettings(parcel) {

    /**
     * Palette behind brushColorList; its default is built by fillWithDefault, so index 0 is a
     * ColorPipetteItem rather than a real color.
     */
    private var colorList: DataSourceArrayList<ColorItem> by n_2(
        this, DataSourceArrayList<ColorItem>().fillWithDefault(), DataSourceArrayList::class.java,
        RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null
    )

    /**
     * Null until it is set explicitly or first computed by getDefaultBrushColor; once non-null it
     * is returned as is, even if colorList is later replaced.
     */
    private var defaultBrushColor: Int? by n_2(
        this, null, Int::class.javaObjectType,
        RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null
    )

    /**
     * Hardness and size bounds come in min/max pairs; the defaults are hardness 0.01 to 1 and size
     * 0 to 0.125, and nothing here checks that a minimum stays below its maximum.
     */
    var maximumHardness: Float by n_2(
        this, 1f, Float::class.javaObjectType,
        RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null
    )
    var minimumHardness: Float by n_2(
        this, 0.01f, Float::class.javaObjectType,
        RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null
    )
    var maximumSize: Float by n_2(
        this, 0.125f, Float::class.javaObjectType,
        RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null
    )
    var minimumSize: Float by n_2(
        this, 0.0f, Float::class.javaObjectType,
        RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null
    )

    /**
     * Entries are added in this order, with space items placed between the delete, bring-to-front
     * and undo/redo entries.
     */
    val quickOptionList: DataSourceArrayList<OptionItem> by n_2(
        this,
        DataSourceArrayList<OptionItem>().apply {
            add(QuickOptionItem(7, R.string.pesdk_brush_button_delete, ImageSource.create(R.drawable.imgly_icon_delete)))
            add(SpaceItem(48))
            add(SpaceFillItem(1))
            add(ToggleOption(6, R.string.pesdk_brush_button_bringToFront, ImageSource.create(R.drawable.imgly_icon_to_front)))
            add(SpaceFillItem(1))
            add(HistoryOption(3, R.drawable.imgly_icon_undo, false))
            add(HistoryOption(2, R.drawable.imgly_icon_redo, false))
        },
        DataSourceArrayList::class.java,
        RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null
    )

    val optionList: DataSourceArrayList<BrushOption> by n_2(
        this,
        DataSourceArrayList<BrushOption>().apply {
            add(BrushColorOption(4, 0))
            add(BrushOption(1, R.string.pesdk_brush_button_size, ImageSource.create(R.drawable.imgly_icon_option_align_resize)))
            add(BrushOption(5, R.string.pesdk_brush_button_hardness, ImageSource.create(R.drawable.imgly_icon_option_hardness)))
        },
        DataSourceArrayList::class.java,
        RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null
    )

    /**
     * Exposes colorList typed as ArrayList; there is no property setter, so replacing the palette
     * goes through setBrushColorList.
     */
    val brushColorList: ArrayList<ColorItem>
        get() {
            return colorList
        }

    /**
     * Replaces the palette contents through set and returns this for chaining; a default color
     * already cached in defaultBrushColor is not recalculated.
     */
    fun setBrushColorList(brushColorList: List<ColorItem>): UiConfigBrush {
        colorList.set(brushColorList)
        return this@UiConfigBrush
    }

    /**
     * Vararg form: wraps the items in a list and replaces the palette the same way.
     */
    fun setBrushColorList(vararg brushColorList: ColorItem): UiConfigBrush {
        colorList.set(listOf(*brushColorList))
        return this@UiConfigBrush
    }

    /**
     * With the default palette, the pipette at index 0 is skipped and the next ColorItem's color
     * is returned and stored; later calls return the stored value without searching again.
     */
    @ColorInt
    fun getDefaultBrushColor(): Int {
        if (defaultBrushColor == null) {
            // An empty palette with no explicit default is treated as an error rather than falling
            // back to a color.
            if (colorList.size > 0) {
                // First real color, skipping the pipette entry
                val item = colorList.firstOrNull { it !is ColorPipetteItem }
                // If the palette holds only pipette items, or the first real item has no data,
                // white is returned but not cached, so the next call searches again.
                val color = item?.data?.color ?: return Color.WHITE
                defaultBrushColor = color
                return color
            } else {
                throw RuntimeException(
                    "The UiConfigBrush.colorList is empty, please provide at minimum one item or set UiConfigBrush.setDefaultBrushColor(String id)"
                )
            }
        }
        return defaultBrushColor!!
    }

    fun setDefaultBrushColor(@ColorInt color: Int): UiConfigBrush {
        defaultBrushColor = color
        return this@UiConfigBrush
    }

    /**
     * Extension on the list being built as colorList's default; it appends in place and returns
     * the same list. The pipette goes first, ahead of fifteen ColorItem presets, and
     * getDefaultBrushColor skips it when picking a default.
     */
    private fun DataSourceArrayList<ColorItem>.fillWithDefault(): DataSourceArrayList<ColorItem> {
        add(ColorPipetteItem(R.string.pesdk_common_title_pipettableColor))

        // All available colors
        add(ColorItem(R.string.pesdk_common_title_whiteColor, ColorAsset(0xffffffff.toInt())))
        add(ColorItem(R.string.pesdk_common_title_grayColor, ColorAsset(0xff7d7d7d.toInt())))
        add(ColorItem(R.string.pesdk_common_title_blackColor, ColorAsset(0xff000000.toInt())))
        add(ColorItem(R.string.pesdk_common_title_lightBlueColor, ColorAsset(0xff66ccff.toInt())))
        add(ColorItem(R.string.pesdk_common_title_blueColor, ColorAsset(0xff6686ff.toInt())))
        add(ColorItem(R.string.pesdk_common_title_purpleColor, ColorAsset(0xff8666ff.toInt())))
        add(ColorItem(R.string.pesdk_common_title_orchidColor, ColorAsset(0xffbd67e3.toInt())))
        add(ColorItem(R.string.pesdk_common_title_pinkColor, ColorAsset(0xffff65cb.toInt())))
        add(ColorItem(R.string.pesdk_common_title_redColor, ColorAsset(0xffe75050.toInt())))
        add(ColorItem(R.string.pesdk_common_title_orangeColor, ColorAsset(0xfff28855.toInt())))
        add(ColorItem(R.string.pesdk_common_title_goldColor, ColorAsset(0xfffecc66.toInt())))
        add(ColorItem(R.string.pesdk_common_title_yellowColor, ColorAsset(0xfffff763.toInt())))
        add(ColorItem(R.string.pesdk_common_title_oliveColor, ColorAsset(0xffcbff65.toInt())))
        add(ColorItem(R.string.pesdk_common_title_greenColor, ColorAsset(0xff9cef96.toInt())))
        add(ColorItem(R.string.pesdk_common_title_aquamarinColor, ColorAsset(0xff54ffea.toInt())))
        return this@fillWithDefault
    }

    /**
     * Always reports no changes, whatever values the delegated properties hold.
     */
    override fun hasChanges(): Boolean {
        return false
    }

    companion object {
        @Keep
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<UiConfigBrush> = r_2(12)
    }
}
