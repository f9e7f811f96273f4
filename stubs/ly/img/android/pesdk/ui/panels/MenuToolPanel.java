/*
 * Stand-in for the photo editor SDK's main menu panel (not served, in no file of the tree): the editor's first
 * panel, under the main menu's tool id, at the bottom of the tool stack that UiStateMenu opens. It lists the tools
 * of UiConfigMainMenu (the licence decides which) and a tapped tool opens its panel; it fades in and out.
 * Above the tools, the menu's quick options (UiConfigMainMenu's): undo and redo of the edits the tools applied
 * (enabled as the history allows), play/pause and mute of a video, and the background removal's toggle, offered
 * only while the photo's background can be removed; its call table BackgroundRemovalCallRegistry refreshes them.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import com.symero.planyourgramScheduler.R;

import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.TrimSettings;
import ly.img.android.pesdk.backend.model.state.VideoState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk.ui.panels.item.ToggleOption;
import ly.img.android.pesdk.ui.panels.item.ToolItem;
import ly.img.android.pesdk.ui.utils.FilteredDataSourceList;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.utils.SetVisibilityAnimatorListener;

public class MenuToolPanel extends AbstractToolPanel {
    public static final String TOOL_ID = "imgly_tool_mainmenu";

    /** Whether the photo's background can be removed (its quick option shows). */
    public boolean isVisible;
    public FilteredDataSourceList<OptionItem> dataSourceList;
    public ItemListAdapter itemAdapter;

    public MenuToolPanel(StateHandler stateHandler) {
        super(stateHandler);
    }

    public static VideoState getVideoState(MenuToolPanel panel) {
        return panel.getStateHandler().getStateModel(VideoState.class);
    }

    public static TrimSettings getTrimSettings(MenuToolPanel panel) {
        return panel.getStateHandler().getStateModel(TrimSettings.class);
    }

    /** The main menu keeps the first level of the history: the tools above it save their results there. */
    @Override
    public int getHistoryLevel() {
        return 1;
    }

    public void refreshOptions() {
        if (dataSourceList == null || itemAdapter == null) {
            return;
        }
        HistoryState history = getHistoryState();
        int level = resolveHistoryLevel();
        for (OptionItem item : dataSourceList) {
            if (item instanceof ToggleOption && (item.getId() == 0 || item.getId() == 1)) {
                ((ToggleOption) item).setEnabled(item.getId() == 0 ? history.hasUndoState(level) : history.hasRedoState(level));
                itemAdapter.markItemDirty(item);
            }
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.imgly_panel_tool_main_menu;
    }

    @Override
    public void onAttached(Context context, View panelView) {
        super.onAttached(context, panelView);
        ItemListAdapter adapter = new ItemListAdapter();
        adapter.setItems(getStateHandler().getStateModel(UiConfigMainMenu.class).getToolList());
        adapter.itemClickListener = item -> getStateHandler().getStateModel(UiStateMenu.class).pushTool(((ToolItem) item).getId());
        HorizontalListView list = panelView.findViewById(R.id.optionList);
        list.setAdapter(adapter);

        dataSourceList = new FilteredDataSourceList<>();
        dataSourceList.setFilter(item -> isVisible || !(item instanceof OptionItem && ((OptionItem) item).getId() == 4));
        dataSourceList.setSource(getStateHandler().getStateModel(UiConfigMainMenu.class).getQuickOptionsList());
        dataSourceList.invalidateWrapperList();
        itemAdapter = new ItemListAdapter();
        itemAdapter.setItems(dataSourceList);
        itemAdapter.itemClickListener = new MenuOptionClickListener(this);
        HorizontalListView quickOptionList = panelView.findViewById(R.id.quickOptionList);
        quickOptionList.setAdapter(itemAdapter);
        refreshOptions();
    }

    @Override
    public Animator createShowAnimator(View panelView) {
        Animator animator = ObjectAnimator.ofFloat(panelView, "alpha", 0f, 1f);
        animator.addListener(new SetVisibilityAnimatorListener(panelView));
        return animator;
    }

    @Override
    public Animator createExitAnimator(View panelView) {
        Animator animator = ObjectAnimator.ofFloat(panelView, "alpha", 1f, 0f);
        animator.addListener(new SetVisibilityAnimatorListener(panelView));
        return animator;
    }

    @Override
    public void onDetached() {
    }
}
