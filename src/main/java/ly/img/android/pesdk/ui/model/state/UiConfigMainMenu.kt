package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable
import android.util.Log

import com.symero.planyourgramScheduler.R

import editor.img.android.Feature
import editor.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.panels.AdjustmentToolPanel
import ly.img.android.pesdk.ui.panels.item.HistoryOption
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.SpaceItem
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.ui.panels.item.ToolItem
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList
import ly.img.android.pesdk.utils.DataSourceArrayList
import ly.img.android.pesdk.ui.panels.FocusToolPanel
import ly.img.android.pesdk.ui.panels.FrameOptionToolPanel
import ly.img.android.pesdk.ui.panels.TransformToolPanel
import ly.img.android.pesdk.ui.panels.FilterToolPanel
import ly.img.android.pesdk.ui.panels.TextToolPanel
import ly.img.android.pesdk.ui.panels.BrushToolPanel
import ly.img.android.pesdk.ui.panels.OverlayToolPanel
import ly.img.android.pesdk.ui.panels.TextDesignToolPanel
import ly.img.android.pesdk.ui.panels.StickerToolPanel
// held back until the video and audio tool panels (in no file) are in the build
/*
import ly.img.android.pesdk.ui.panels.AudioOverlayOptionsToolPanel
import ly.img.android.pesdk.ui.panels.VideoCompositionToolPanel
import ly.img.android.pesdk.ui.panels.VideoTrimToolPanel
import ly.img.android.pesdk.ui.video_composition.R as VideoCompositionR
import ly.img.android.pesdk.ui.audio_composition.R as AudioCompositionR
*/

/**
 * Configuration of the editor's main menu.
 */
open class UiConfigMainMenu(parcel: Parcel? = null) : ImglySettings(parcel) {

    /**
     * The initial tool is stored even in single tool mode, where it is ignored at startup.
     * getInitialTool still returns it.
     */
    private var initialToolValue: String? by settings<String?>(null, revertStrategy = RevertStrategy.NONE)

    var toolList: DataSourceIdItemList<ToolItem> by settings(DataSourceIdItemList(), revertStrategy = RevertStrategy.NONE)
        private set

    /**
     * Single tool mode is enabled by default, but it only takes effect when the tool list also
     * qualifies.
     */
    var singleToolUse: Boolean by settings(true, revertStrategy = RevertStrategy.NONE)
    var showConfirmCloseDialog: Boolean by settings(true, revertStrategy = RevertStrategy.NONE)

    /**
     * Limit single tool usage to these tool ids
     */
    private val singleToolUseTools = setOf(
        "imgly_tool_composition",
        "imgly_tool_trim",
        TRANSFORM_TOOL_ID,
        "imgly_tool_filter",
        "imgly_tool_adjustment",
        "imgly_tool_focus",
        "imgly_tool_overlay",
        "imgly_tool_brush",
    )


    /**
     * The quick options of the main menu. Outside of VESDK the mute and play/pause options are
     * replaced by spaces.
     */
    var quickOptionsList: DataSourceArrayList<OptionItem> by settings(
        DataSourceArrayList<OptionItem>().apply {
            // Each inner list is one group. Spaces are inserted between the groups, so the
            // undo/redo pair stays visually apart from the toggles.
            SpaceItem.fillListSpacedByGroups(
                this, listOf(
                    listOf(
                        ToggleOption(
                            4,
                            R.string.pesdk_common_remove_bg,
                            ImageSource.create(R.drawable.imgly_icon_bgremoval)
                        ),
                        ToggleOption(
                            3,
                            R.string.pesdk_editor_title_name,
                            ImageSource.create(R.drawable.imgly_icon_mute_unmute)
                        ),
                    ),
                    listOf(
                        ToggleOption(
                            2,
                            R.string.pesdk_editor_title_name,
                            ImageSource.create(R.drawable.imgly_icon_play_pause_option)
                        ),
                    ),
                    listOf(
                        HistoryOption(0, R.drawable.imgly_icon_undo, false),
                        HistoryOption(1, R.drawable.imgly_icon_redo, false),
                    ),
                )
            )
        },
        revertStrategy = RevertStrategy.PRIMITIVE
    )

    private fun setSingleToolId() {
        // In single tool mode the menu state opens the sole tool directly. Otherwise menuId is
        // cleared, so a previous single tool id does not stay behind after the list changes.
        getStateModel(UiStateMenu::class).menuIdOrNull =
            if (isInSingleToolMode) {
                // first() cannot throw here, because isInSingleToolMode is true only when toolList
                // holds exactly one entry.
                toolList.first().id
            } else {
                null
            }

        // This warns only when both apply: a tool was requested at startup and the menu is pinned
        // to one tool.
        if (isInSingleToolMode && initialToolValue != null) {
            Log.w("IMG.LY", "Initial tool is ignored while in single tool mode")
        }
    }

    /**
     * Returns the id of the tool that will be opened when the editor starts.
     */
    fun getInitialTool(): String? = initialToolValue

    /**
     * Sets the id of the tool that will be opened when the editor starts. In single tool mode this
     * setting is ignored.
     */
    fun setInitialTool(initialTool: String) {
        // The value is kept so it applies again if the tool list later leaves single tool mode.
        initialToolValue = initialTool

        // The check uses the current tool list. Calling this before setToolList can miss the
        // warning if single tool mode is entered later.
        if (isInSingleToolMode) {
            Log.w("IMG.LY", "Initial tool is ignored while in single tool mode")
        }
    }

    /**
     * Returns `true` when single tool use is enabled and the tool list contains exactly one tool that
     * supports the single tool mode.
     */
    val isInSingleToolMode: Boolean
        get() = singleToolUse && toolList.size == 1 && singleToolUseTools.contains(toolList.first().id)

    /**
     * Set the tools that are available in the menu.
     */
    fun setToolList(vararg toolList: ToolItem) = setToolList(toolList.toList())

    /**
     * Set the tools that are available in the menu.
     */
    fun setToolList(toolList: List<ToolItem>) {
        // The list must be replaced before setSingleToolId runs, because isInSingleToolMode reads
        // the new contents.
        this.toolList.set(toolList)
        setSingleToolId()
    }

    override fun onCreate() {
        super.onCreate()

        if (getProduct() != IMGLYProduct.VESDK) {
            // Replace the mute and play/pause options with spaces outside of the video editor
            for (i in quickOptionsList.indices) {
                val item = quickOptionsList[i]
                // Ids 3 and 2 are the mute and play/pause toggles built in the default
                // quickOptionsList. They are swapped for a SpaceItem in place, so the list size
                // and the positions of the other options stay the same.
                if (item.id == 3 || item.id == 2) {
                    quickOptionsList[i] = SpaceItem()
                }
            }
        }

        // Order of entries represent order of tools
        if (toolList.size == 0) {
            // Create default menu
            if (getProduct() == IMGLYProduct.VESDK) {
                // held back until the video and audio tool panels (in no file) are in the build
                /*
                // This is set only after the composition item has actually been added. If the
                // class check threw, trim can still be offered.
                var hasLoadedVideoTool = false

                if (hasFeature(Feature.COMPOSITION)) {
                    try {
                        // Accessing the panel class fails with NoClassDefFoundError when its module is missing
                        VideoCompositionToolPanel::class.java
                        toolList.add(ToolItem(
                            id = "imgly_tool_composition",
                            title = VideoCompositionR.string.vesdk_video_composition_title_name,
                            iconSource = ImageSource.create(R.drawable.imgly_icon_tool_video_composition)
                        ))
                        hasLoadedVideoTool = true
                    } catch (ignored: NoClassDefFoundError) {
                    }
                }

                // Trim is only a fallback. It is added when composition is not enabled or its
                // panel class failed to load, so both never appear together.
                if (hasFeature(Feature.TRIM) && !hasLoadedVideoTool) {
                    try {
                        VideoTrimToolPanel::class.java
                        toolList.add(ToolItem(
                            id = "imgly_tool_trim",
                            title = R.string.vesdk_video_trim_title_name,
                            iconSource = ImageSource.create(R.drawable.imgly_icon_tool_trim)
                        ))
                    } catch (ignored: NoClassDefFoundError) {
                    }
                }
                if (hasFeature(Feature.AUDIO)) {
                    try {
                        AudioOverlayOptionsToolPanel::class.java
                        toolList.add(ToolItem(
                            id = "imgly_tool_audio_overlay_options",
                            title = AudioCompositionR.string.vesdk_audio_composition_title_name,
                            iconSource = ImageSource.create(R.drawable.imgly_icon_tool_audio)
                        ))
                    } catch (ignored: NoClassDefFoundError) {
                    }
                }
                */
            }

            if (hasFeature(Feature.TRANSFORM)) {
                try {
                    TransformToolPanel::class.java
                    toolList.add(ToolItem(
                        id = TRANSFORM_TOOL_ID,
                        title = R.string.pesdk_transform_title_name,
                        iconSource = ImageSource.create(R.drawable.imgly_icon_tool_transform)
                    ))
                } catch (ignored: NoClassDefFoundError) {
                }
            }
            if (hasFeature(Feature.FILTER)) {
                try {
                    FilterToolPanel::class.java
                    toolList.add(ToolItem(
                        id = "imgly_tool_filter",
                        title = R.string.pesdk_filter_title_name,
                        iconSource = ImageSource.create(R.drawable.imgly_icon_tool_filters)
                    ))
                } catch (ignored: NoClassDefFoundError) {
                }
            }
            if (hasFeature(Feature.ADJUSTMENTS)) {
                try {
                    AdjustmentToolPanel::class.java
                    toolList.add(ToolItem(
                        id = "imgly_tool_adjustment",
                        title = R.string.pesdk_adjustments_title_name,
                        iconSource = ImageSource.create(R.drawable.imgly_icon_tool_adjust)
                    ))
                } catch (ignored: NoClassDefFoundError) {
                }
            }
            if (hasFeature(Feature.FOCUS)) {
                try {
                    FocusToolPanel::class.java
                    toolList.add(ToolItem(
                        id = "imgly_tool_focus",
                        title = R.string.pesdk_focus_title_name,
                        iconSource = ImageSource.create(R.drawable.imgly_icon_tool_focus)
                    ))
                } catch (ignored: NoClassDefFoundError) {
                }
            }
            if (hasFeature(Feature.STICKER)) {
                try {
                    StickerToolPanel::class.java
                    toolList.add(ToolItem(
                        id = "imgly_tool_sticker_selection",
                        title = R.string.pesdk_sticker_title_name,
                        iconSource = ImageSource.create(R.drawable.imgly_icon_tool_sticker)
                    ))
                } catch (ignored: NoClassDefFoundError) {
                }
            }
            if (hasFeature(Feature.TEXT)) {
                try {
                    TextToolPanel::class.java
                    toolList.add(ToolItem(
                        id = "imgly_tool_text",
                        title = R.string.pesdk_text_title_name,
                        iconSource = ImageSource.create(R.drawable.imgly_icon_tool_text)
                    ))
                } catch (ignored: NoClassDefFoundError) {
                }
            }
            if (hasFeature(Feature.TEXT_DESIGN)) {
                try {
                    TextDesignToolPanel::class.java
                    toolList.add(ToolItem(
                        id = "imgly_tool_text_design",
                        title = R.string.pesdk_textDesign_title_name,
                        iconSource = ImageSource.create(R.drawable.imgly_icon_tool_text_design)
                    ))
                } catch (ignored: NoClassDefFoundError) {
                }
            }
            if (hasFeature(Feature.OVERLAY)) {
                try {
                    OverlayToolPanel::class.java
                    toolList.add(ToolItem(
                        id = "imgly_tool_overlay",
                        title = R.string.pesdk_overlay_title_name,
                        iconSource = ImageSource.create(R.drawable.imgly_icon_tool_overlay)
                    ))
                } catch (ignored: NoClassDefFoundError) {
                }
            }
            if (hasFeature(Feature.FRAME)) {
                try {
                    FrameOptionToolPanel::class.java
                    toolList.add(ToolItem(
                        id = "imgly_tool_frame",
                        title = R.string.pesdk_frame_title_name,
                        iconSource = ImageSource.create(R.drawable.imgly_icon_tool_frame)
                    ))
                } catch (ignored: NoClassDefFoundError) {
                }
            }
            if (hasFeature(Feature.BRUSH)) {
                try {
                    BrushToolPanel::class.java
                    toolList.add(ToolItem(
                        id = "imgly_tool_brush",
                        title = R.string.pesdk_brush_title_name,
                        iconSource = ImageSource.create(R.drawable.imgly_icon_tool_brush)
                    ))
                } catch (ignored: NoClassDefFoundError) {
                }
            }
        }
        // This runs after the default list is built, so single tool mode is also evaluated for the
        // default menu. With more than one default tool the mode is off and menuId is cleared.
        setSingleToolId()
    }


    override fun clone(): Any {
        return super.clone()
    }

    override fun hasChanges(): Boolean {
        return false
    }

    override fun hasNonDefaults(): Boolean {
        return false
    }

    companion object {

        /**
         * The id of the transform tool.
         */
        const val TRANSFORM_TOOL_ID = "imgly_tool_transform"

        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigMainMenu> = object : Parcelable.Creator<UiConfigMainMenu> {
            override fun createFromParcel(source: Parcel): UiConfigMainMenu = UiConfigMainMenu(source)

            // The array is filled with nulls, as Parcelable.Creator expects.
            override fun newArray(size: Int): Array<UiConfigMainMenu?> = arrayOfNulls(size)
        }
    }
}
