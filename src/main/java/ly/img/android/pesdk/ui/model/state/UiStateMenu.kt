package ly.img.android.pesdk.ui.model.state

import android.util.Log

import java.util.ArrayList

import ly.img.android.pesdk.backend.model.state.ProgressState
import ly.img.android.pesdk.backend.model.state.manager.ImglyState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.model.data.PanelData
import ly.img.android.pesdk.ui.panels.AbstractToolPanel

/**
 * In the UiStateMenu are all properties for the navigation inside the main menu.
 * This class makes the navigation between different Tools available and store the current tool stack.
 *
 */
class UiStateMenu : ImglyState() {

    /**
     * this variable should be set from the UI to the tool id of the main menu
     *
     * @return tool
     */
    var menuIdOrNull: String? = null

    /**
     * True while [popToMainMenu] is detaching the panels.
     */
    var isPopping: Boolean = false
        private set

    private val progressState by lazy { getStateModel(ProgressState::class.java) }

    /**
     * This ArrayList contains every panel created with the menu id. The last entry will be the current panel.
     * This construct makes is possible to go multiple levels deep inside the settings.
     * While the main tool menu is the first entry of the list.
     */
    lateinit var toolStack: ToolStack

    /**
     * Get the current top level panel data.
     */
    val topPanelData: PanelData
        get() = toolStack[toolStack.size - 1].panelData

    /**
     * Get the current top level entry.
     */
    val topEntry: ToolPanelEntry
        get() = toolStack[toolStack.size - 1]

    val topPanel: AbstractToolPanel
        get() = toolStack[toolStack.size - 1].panel

    /**
     * @suppress
     */
    val menuId: String
        get() = menuIdOrNull ?: "imgly_tool_mainmenu"

    override fun onBind(stateHandler: StateHandler) {
        super.onBind(stateHandler)

        // Resolves the main menu config; the returned model is not needed here.
        getStateModel("ly.img.android.pesdk.ui.model.state.UiConfigMainMenu")

        toolStack = ToolStack(stateHandler)
        // Throws if no panel data is registered for the menu id; the stack must never be empty,
        // since the top getters index size - 1.
        toolStack.add(UiState.panelConfigMap[menuId]!!)
        dispatchEvent("UiStateMenu.TOOL_STACK_CHANGED", false)
        dispatchEvent("UiStateMenu.ENTER_TOOL", false)
    }

    fun leaveTool(doRevert: Boolean) {
        // The main menu at index 0 is never left; with one entry this does nothing.
        if (toolStack.size > 1) {
            val entry: ToolPanelEntry = topEntry
            val panel = entry.panel
            if (panel.canDetach()) {
                dispatchEvent(if (doRevert) "UiStateMenu.CANCEL_AND_LEAVE" else "UiStateMenu.ACCEPT_AND_LEAVE", false)

                // The entry leaves the stack before the panel detaches, so listeners of the
                // following events already see the new top.
                toolStack.remove(entry)
                panel.detach(doRevert)
                if (doRevert)
                    panel.revertChanges()
                panel.onDetach()

                dispatchEvent("UiStateMenu.TOOL_STACK_CHANGED", false)
                dispatchEvent(if (doRevert) "UiStateMenu.LEAVE_AND_REVERT_TOOL" else "UiStateMenu.LEAVE_TOOL", false)
                if (toolStack.size == 1) {
                    dispatchEvent("UiStateMenu.ENTER_GROUND", false)
                }
            } else {
                // The panel stays on the stack and decides itself how to react to the refused
                // leave.
                panel.onDetachPrevented(doRevert)
            }
            return
        }
    }

    fun onCloseClicked() {
        // Closing is ignored while progress is running.
        if (progressState.exportRunning.get()) {
            return
        }

        dispatchEvent("UiStateMenu.CLOSE_CLICKED", false)
    }

    fun popToMainMenu() {
        if (toolStack.size <= 1) return
        // Guards against a nested call from a panel's detach re-entering while the stack is being
        // emptied.
        if (isPopping) return
        isPopping = true
        val size = toolStack.size
        // Always false here, because a stack of one entry has already returned above, so
        // LEAVE_TOOL is the event sent.
        var doUpdate = size <= 1

        // Removes from the end down to index 1, so the main menu entry at index 0 always stays on
        // the stack.
        for (i in toolStack.size - 1 downTo 1) {
            toolStack.removeAt(toolStack.size - 1).panel.detach(false)
        }

        dispatchEvent("UiStateMenu.TOOL_STACK_CHANGED", false)
        dispatchEvent(if (doUpdate) "UiStateMenu.ENTER_TOOL" else "UiStateMenu.LEAVE_TOOL", false)
        dispatchEvent("UiStateMenu.ENTER_GROUND", false)
        isPopping = false
    }

    fun replaceTool(id: String) {
        val panelConfig = UiState.panelConfigMap[id]

        if (panelConfig != null) {
            val lastEntry = topEntry
            var doUpdate = false
            if (lastEntry.panelData != panelConfig) {
                doUpdate = toolStack.size <= 1
                // Clears everything above the main menu before the new tool goes on, so the stack
                // ends as main menu plus one tool.
                for (i in toolStack.size - 1 downTo 1) {
                    toolStack.removeAt(i).panel.detach(false)
                }
                toolStack.add(panelConfig)
                dispatchEvent("UiStateMenu.TOOL_STACK_CHANGED", false)
                dispatchEvent(if (doUpdate) "UiStateMenu.ENTER_TOOL" else "UiStateMenu.LEAVE_TOOL", false)
            } else {
                // The same tool is already on top, so it is refreshed instead of being rebuilt.
                lastEntry.panel.refresh()
            }
        } else {
            // An unknown id falls back to the main menu.
            popToMainMenu()
        }
    }

    fun pushTool(id: String?) {
        val panelConfig = UiState.panelConfigMap[id]

        if (panelConfig != null) {
            // Pushing the tool that is already on top only asks for a refresh, so no duplicate
            // entry is stacked.
            if (panelConfig != topEntry.panelData) {
                toolStack.add(panelConfig)
                dispatchEvent("UiStateMenu.TOOL_STACK_CHANGED", false)
                dispatchEvent("UiStateMenu.ENTER_TOOL", false)
            } else {
                dispatchEvent("UiStateMenu.REFRESH_PANEL", false)
            }
        } else {
            popToMainMenu()
        }
    }

    class ToolStack(private val stateHandler: StateHandler) : ArrayList<ToolPanelEntry>() {
        /**
         * Returns false and adds nothing when the panel class cannot be created, leaving the stack
         * unchanged.
         */
        fun add(panelData: PanelData): Boolean {
            val panel = panelData.createPanel(stateHandler)
                    ?: run {
                        Log.e("IMGLY", "Panel class not found, you may not have included the package")
                        return false
                    }
            return add(ToolPanelEntry(panelData, panel))
        }
    }
}
