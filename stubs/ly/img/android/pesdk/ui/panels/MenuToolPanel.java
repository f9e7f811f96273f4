/*
 * Stand-in for the photo editor SDK's main menu panel (not served, in no file of the tree): the editor's first
 * panel, under the main menu's tool id, at the bottom of the tool stack that UiStateMenu opens. It lists the tools
 * of UiConfigMainMenu (the licence decides which) and a tapped tool opens its panel; it fades in and out.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import com.symero.planyourgramScheduler.R;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.ToolItem;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.utils.SetVisibilityAnimatorListener;

public class MenuToolPanel extends AbstractToolPanel {
    public static final String TOOL_ID = "imgly_tool_mainmenu";

    public MenuToolPanel(StateHandler stateHandler) {
        super(stateHandler);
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
