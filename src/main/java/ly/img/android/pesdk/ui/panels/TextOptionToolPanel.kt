/*
 * Edits the currently selected text layer through two horizontal lists: one of option items and
 * one of quick options. On attach it copies the layer's text color, background color and alignment
 * into the configured option items, keeps references to three of them, and binds both lists to
 * adapters that report clicks back to onItemClick. A click either pushes another tool onto the
 * menu state, changes the text layer directly, or undoes or redoes history. refresh and
 * refreshOptionValues copy the layer's values into the cached items again, and
 * updateUndoRedoOptions and updateLayerOptions enable or disable quick options. The lists and
 * adapters are lateinit and set only in onAttached, so those methods must not run before it.
 */
package ly.img.android.pesdk.ui.panels

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Paint
import android.view.View

import androidx.annotation.Keep

import com.symero.planyourgramScheduler.R

import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.adapter.DataSourceInterface
import ly.img.android.pesdk.ui.adapter.i_2
import ly.img.android.pesdk.ui.adapter.ItemListAdapter
import ly.img.android.pesdk.ui.model.state.UiConfigText
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.model.state.UiStateText
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.TextStickerAlignOption
import ly.img.android.pesdk.ui.panels.item.TextStickerColorOption
import ly.img.android.pesdk.ui.panels.item.TextStickerOption
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.ui.widgets.HorizontalListView
import ly.img.android.pesdk.utils.DataSourceArrayList
import ly.img.android.pesdk.utils.SetVisibilityAnimatorListener

/**
 * EN: Implementation of the text option tool panel.
 * DE: Implementierung der Text Tool Optionen Anzeige.
 */
open class TextOptionToolPanel @Keep constructor(stateHandler: StateHandler) : AbstractToolPanel(stateHandler), i_2 {

    /** EN: The selected sticker settings model. DE: Das zurzeit ausgewählte un in editiermodus versetzte text Model. */
    private var textSettings: TextLayerSettings? = null

    /** EN: The layer list settings model. DE: Das Layer List Model. */
    private val layerListSettings: LayerListSettings = stateHandler.getSettingsModel(LayerListSettings::class.java)

    /** EN: The option list for this tool panel. DE: Die Optionliste für dieses Tool. */
    private lateinit var quickOptionList: DataSourceArrayList<OptionItem>

    /** EN: The text configuration for this tool panel. DE: Die Text konfiguration für diesen tool panel. */
    private val configText: UiConfigText = stateHandler.getSettingsModel(UiConfigText::class.java)

    /** EN: The option list view. DE: Die Option list View. */
    private lateinit var optionsListView: HorizontalListView

    /** EN: The text option list view. DE: Die Text option list View. */
    private lateinit var quickOptionListView: HorizontalListView

    /** EN: The adapter for the option list. DE: Der Adapter für die Optionliste. */
    private lateinit var listAdapter: ItemListAdapter

    /** EN: The adapter for the quick option list. DE: Der Adapter für die Text Optionliste. */
    private lateinit var quickListAdapter: ItemListAdapter

    /** EN: The micro state for the current text settings. DE: DTD zustand für die aktuelle Text einstellungen. */
    private val stateText: UiStateText = stateHandler.getStateModel(UiStateText::class.java)

    /** EN: The current text align. DE: Der aktuelle Text align. */
    private var align: Paint.Align = Paint.Align.LEFT

    /**
     * The option item with id 5, found in onAttached; its align follows the layer so the list
     * shows the current alignment.
     */
    private var alignOption: TextStickerAlignOption? = null

    /**
     * Starts at the configured default; onAttached replaces it with the selected layer's color
     * when there is one.
     */
    private var textColor: Int = configText.getDefaultTextColor()

    /**
     * The option item with id 3, or null if the configured list has none or that item is not a
     * TextStickerColorOption.
     */
    private var textColorOption: TextStickerColorOption? = null

    /**
     * Starts at the configured default background color; onAttached replaces it with the selected
     * layer's value when there is one.
     */
    private var backgroundColor: Int = configText.getDefaultTextBackgroundColor()

    /**
     * The option item with id 4, or null under the same conditions as textColorOption.
     */
    private var backgroundColorOption: TextStickerColorOption? = null

    /** Returns the menu state. */
    val menuState: UiStateMenu
        get() = stateHandler.getStateModel(UiStateMenu::class.java)

    /**
     * The layout must contain views with the ids optionList and quickOptionList, because
     * onAttached looks them up with !!.
     */
    override fun getLayoutResource(): Int = R.layout.imgly_panel_tool_text_option

    /**
     * The selection is read again because it may have changed since attach; if the selected layer
     * is not a text layer, textSettings becomes null and refreshOptionValues changes nothing.
     */
    override fun refresh() {
        textSettings = layerListSettings.selected as? TextLayerSettings
        refreshOptionValues()
    }

    /**
     * Fades the whole panel out while sliding it down by the option list's height over 300 ms.
     */
    override fun createExitAnimator(panelView: View): Animator {
        return AnimatorSet().apply {
            playTogether(
                    ObjectAnimator.ofFloat(panelView, "alpha", 1f, 0f),
                    ObjectAnimator.ofFloat(panelView, "translationY", 0f, optionsListView.height.toFloat())
            )
            addListener(SetVisibilityAnimatorListener(panelView))
            duration = 300L
        }
    }

    /**
     * Unlike the exit animator, this one animates the two lists rather than the panel, each
     * sliding up from its own height while fading in.
     */
    override fun createShowAnimator(panelView: View): Animator {
        return AnimatorSet().apply {
            playTogether(
                    ObjectAnimator.ofFloat(optionsListView, "alpha", 0f, 1f),
                    ObjectAnimator.ofFloat(quickOptionListView, "alpha", 0f, 1f),
                    ObjectAnimator.ofFloat(optionsListView, "translationY", optionsListView.height.toFloat(), 0f),
                    ObjectAnimator.ofFloat(quickOptionListView, "translationY", quickOptionListView.height.toFloat(), 0f)
            )
            addListener(SetVisibilityAnimatorListener(optionsListView, quickOptionListView))
            duration = 300L
        }
    }

    /**
     * Undo and redo from this panel work on LayerListSettings history.
     */
    override fun getHistorySettings(): Array<Class<*>> = arrayOf(LayerListSettings::class.java)

    /** Updates the undo and redo options. */
    fun updateUndoRedoOptions(state: HistoryState) {
        // Only ToggleOption items are touched, and each one is marked dirty so the adapter redraws
        // it, even when its enabled state did not change.
        quickOptionList.forEach {
            if (it is ToggleOption) {
                if (it.id == 12 || it.id == 11) {
                    // Item 12, which redoes on click, is enabled only when hasRedoState(1) is
                    // true, and item 11, which undoes on click, only when hasUndoState(1) is true.
                    it.setEnabled((it.id == 12 && state.hasRedoState(1)) || (it.id == 11 && state.hasUndoState(1)))
                }
                quickListAdapter.markItemDirty(it)
            }
        }
    }

    /** Updates the panel views dependent on the background stickers. */
    fun updateLayerOptions() {
        quickOptionList.forEach {
            if (it is ToggleOption) {
                if (it.id == 8) {
                    // Item 8, which brings the layer to the front on click, is disabled when the
                    // selected layer is already at the top.
                    it.setEnabled(!layerListSettings.isLayerAtTop(layerListSettings.selected))
                }
                quickListAdapter.markItemDirty(it)
            }
        }
    }

    /** Update option values. * */
    fun refreshOptionValues() {
        // Nothing changes when no text layer is selected or it has no sticker config; otherwise
        // each cached item that exists takes the config's value and is marked dirty.
        textSettings?.stickerConfig?.let { config ->
            textColorOption?.let {
                it.color = config.color
                listAdapter.markItemDirty(it)
            }
            backgroundColorOption?.let {
                it.color = config.backgroundColor
                listAdapter.markItemDirty(it)
            }
            alignOption?.let {
                it.align = config.align
                listAdapter.markItemDirty(it)
            }
        }
    }

    override fun onAttached(context: Context, panelView: View) {
        textSettings = layerListSettings.selected as? TextLayerSettings

        // With no text layer selected, alignment falls back to LEFT and both colors fall back to
        // the configText defaults.
        align = textSettings?.stickerConfig?.align ?: Paint.Align.LEFT
        textColor = textSettings?.stickerConfig?.color ?: configText.getDefaultTextColor()
        backgroundColor = textSettings?.stickerConfig?.backgroundColor
                ?: configText.getDefaultTextBackgroundColor()

        // The starting values are written into the configured items before the adapter receives
        // them, so the list shows the layer's values on its first draw.
        configText.optionList.forEach {
            when (it.id) {
                3 -> (it as? TextStickerColorOption)?.color = textColor
                4 -> (it as? TextStickerColorOption)?.color = backgroundColor
                5 -> (it as? TextStickerAlignOption)?.align = align
            }
        }

        // This second pass only caches references; an as? cast leaves a field null when the item
        // with that id has an unexpected type.
        configText.optionList.forEach {
            if (it is TextStickerOption) {
                when (it.id) {
                    3 -> textColorOption = it as? TextStickerColorOption
                    4 -> backgroundColorOption = it as? TextStickerColorOption
                    5 -> alignOption = it as? TextStickerAlignOption
                }
            }
        }

        listAdapter = ItemListAdapter()
        listAdapter.setItems(configText.optionList)
        listAdapter.itemClickListener = this

        // The !! throws if the inflated layout lacks this view.
        optionsListView = panelView.findViewById<HorizontalListView>(R.id.optionList)!!.apply {
            adapter = listAdapter
        }

        quickOptionListView = panelView.findViewById<HorizontalListView>(R.id.quickOptionList)!!
        quickListAdapter = ItemListAdapter()
        quickOptionList = configText.quickOptionsList
        quickListAdapter.setItems(quickOptionList)
        // Both adapters report to this panel, so onItemClick handles ids from both lists.
        quickListAdapter.itemClickListener = this
        quickOptionListView.adapter = quickListAdapter
    }

    override fun onBeforeDetach(panelView: View, canceled: Boolean): Int {
        // The text layer leaves edit mode before the base class runs its detach logic.
        textSettings?.isInEditMode = false
        return super.onBeforeDetach(panelView, canceled)
    }

    override fun onDetached() {
        // The reference is dropped so that later refreshes or clicks before the next attach do not
        // touch the old layer.
        textSettings = null
    }

    override fun onItemClick(dsi: DataSourceInterface) {
        // A hard cast: a clicked item that is not an OptionItem throws ClassCastException.
        val item = dsi as OptionItem
        when (item.id) {
            // Id 0 saves state and clears the selection before opening the text tool, while id 1
            // opens the same tool and keeps the selection.
            0 -> {
                saveLocalState()
                layerListSettings.selected = null
                menuState.pushTool("imgly_tool_text")
            }
            1 -> {
                menuState.pushTool("imgly_tool_text")
            }
            2 -> {
                saveLocalState()
                menuState.pushTool("imgly_tool_text_font")
            }
            3 -> {
                saveLocalState()
                menuState.pushTool("imgly_tool_text_foreground_color")
            }
            4 -> {
                menuState.pushTool("imgly_tool_text_background_color")
            }
            5 -> {
                // Cycles LEFT, CENTER, RIGHT and back to LEFT; for example, one click from CENTER
                // gives RIGHT. The cycle is driven by the align field, not by the layer's config.
                align = when (align) {
                    Paint.Align.LEFT -> Paint.Align.CENTER
                    Paint.Align.CENTER -> Paint.Align.RIGHT
                    Paint.Align.RIGHT -> Paint.Align.LEFT
                }

                alignOption?.let {
                    it.align = align
                    listAdapter.markItemDirty(it)
                }

                // The new alignment goes into the layer config, refreshConfig applies it, and
                // stateText records it; no history state is saved for this change.
                textSettings?.stickerConfig?.align = align
                textSettings?.refreshConfig()
                stateText.alignment = align
            }
            6 -> {
                textSettings?.flipHorizontal()
                saveLocalState()
            }
            7 -> {
                textSettings?.flipVertical()
                saveLocalState()
            }
            8 -> {
                // Ids 8 and 9 do nothing when no text layer is selected.
                textSettings?.let {
                    layerListSettings.bringLayerToFront(it)
                    saveLocalState()
                }
            }
            9 -> {
                textSettings?.let {
                    layerListSettings.removeLayer(it)
                    // Removal ends with saveEndState rather than saveLocalState.
                    saveEndState()
                }
            }
            10 -> {
                // The sticker's rotation becomes the negative of the image transform rotation; for
                // example, a rotation of 90 gives -90.
                textSettings?.setStickerRotation(-stateHandler.getSettingsModel(TransformSettings::class.java).rotation)
                saveLocalState()
            }
            11 -> undoLocalState()
            12 -> redoLocalState()
            13 -> {
                saveLocalState()
                menuState.pushTool("imgly_tool_sprite_duration")
            }
        }
    }
}
