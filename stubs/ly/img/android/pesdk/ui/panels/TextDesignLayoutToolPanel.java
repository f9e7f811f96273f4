/*
 * Stand-in for the photo editor SDK's text design layout panel (not served, in no file of the tree), opened under its
 * tool id (registered by app/jalmeria/TextDesignToolRegistrar) from the text design options' layout option: it lists
 * the designs of UiConfigTextDesign with the selected layer's design selected (kept so by the tree's call table r_2 on
 * the layer's config event); a design tapped becomes the layer's design (the licence deciding whether it takes).
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import com.symero.planyourgramScheduler.R;

import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.text_design.layout.TextDesign;
import ly.img.android.pesdk.ui.adapter.DataSourceInterface;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.adapter.i_2;
import ly.img.android.pesdk.ui.model.state.UiConfigTextDesign;
import ly.img.android.pesdk.ui.panels.item.TextDesignItem;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.utils.SetVisibilityAnimatorListener;

public class TextDesignLayoutToolPanel extends AbstractToolPanel implements i_2 {
    public static final String TOOL_ID = "imgly_tool_text_design_layout";

    public HorizontalListView optionListView;
    public ItemListAdapter listAdapter;
    public TextDesignLayerSettings textDesignLayerSettings;
    public final UiConfigTextDesign uiConfigTextDesign;
    public final AssetConfig assetConfig;
    public final LayerListSettings layerListSettings;

    @Keep
    public TextDesignLayoutToolPanel(StateHandler stateHandler) {
        super(stateHandler);
        uiConfigTextDesign = stateHandler.getSettingsModel(UiConfigTextDesign.class);
        assetConfig = stateHandler.getSettingsModel(AssetConfig.class);
        layerListSettings = stateHandler.getSettingsModel(LayerListSettings.class);
    }

    @Override
    public Class[] getHistorySettings() {
        return new Class[]{LayerListSettings.class};
    }

    @Override
    public int getLayoutResource() {
        return R.layout.imgly_panel_tool_text_design_layout;
    }

    @Override
    public void onAttached(Context context, View view) {
        AbsLayerSettings selected = layerListSettings.getSelected();
        textDesignLayerSettings = selected instanceof TextDesignLayerSettings ? (TextDesignLayerSettings) selected : null;
        optionListView = view.findViewById(R.id.optionList);
        listAdapter = new ItemListAdapter();
        listAdapter.setItems(uiConfigTextDesign.getTextDesignList());
        listAdapter.itemClickListener = this;
        optionListView.setAdapter(listAdapter);
        setSelection();
    }

    @Override
    public void onDetached() {
    }

    /** The layer's design is the list's selection. */
    public void setSelection() {
        if (listAdapter == null || textDesignLayerSettings == null) {
            return;
        }
        TextDesign design = textDesignLayerSettings.getStickerConfig();
        listAdapter.setSelectedItem(design == null ? null : uiConfigTextDesign.getTextDesignList().findById(design.getId()));
    }

    @Override
    public void onItemClick(DataSourceInterface item) {
        if (textDesignLayerSettings != null && item instanceof TextDesignItem) {
            textDesignLayerSettings.setStickerConfig(
                    assetConfig.requireAssetById(TextDesign.class, ((TextDesignItem) item).getId()));
            saveLocalState();
        }
    }

    @Override
    public Animator createShowAnimator(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0, 1),
                ObjectAnimator.ofFloat(view, "translationY", optionListView.getHeight(), 0));
        animatorSet.addListener(new SetVisibilityAnimatorListener(view));
        animatorSet.setDuration(300);
        return animatorSet;
    }

    @Override
    public Animator createExitAnimator(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 1, 0),
                ObjectAnimator.ofFloat(view, "translationY", 0, optionListView.getHeight()));
        animatorSet.addListener(new SetVisibilityAnimatorListener(view));
        animatorSet.setDuration(300);
        return animatorSet;
    }
}
