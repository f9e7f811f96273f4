/*
 * Stand-in for the photo editor SDK's sticker selection panel (not served, in no file of the tree), opened under the
 * tool id its registrar (app/jalmeria/StickerToolRegistrar) names: it lists the sticker categories of
 * UiConfigSticker; a category tapped shows its stickers above them and is kept in UiStateSticker, so the panel opened
 * again shows it (the tree's r0_2); a sticker tapped is placed as a new image sticker layer (on the main thread, the
 * tree's layer/g_2 kind 14), selected when the canvas selects new sprites, so its options open. It slides in and out
 * like the overlay panel.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import com.symero.planyourgramScheduler.R;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.layer.g_2;
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.CanvasSettings;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.adapter.i_2;
import ly.img.android.pesdk.ui.model.state.UiConfigSticker;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.model.state.UiStateSticker;
import ly.img.android.pesdk.ui.panels.item.ImageStickerItem;
import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.utils.SetVisibilityAnimatorListener;

public class StickerToolPanel extends AbstractToolPanel implements i_2 {
    public HorizontalListView optionListView;
    public HorizontalListView stickerListView;
    public ItemListAdapter listAdapter;
    public ItemListAdapter stickerAdapter;
    public final UiStateSticker uiStateSticker;
    public final UiStateMenu uiStateMenu;
    public final UiConfigSticker uiConfigSticker;
    public final AssetConfig assetConfig;
    public final LayerListSettings layerListSettings;

    @Keep
    public StickerToolPanel(StateHandler stateHandler) {
        super(stateHandler);
        uiStateSticker = stateHandler.getStateModel(UiStateSticker.class);
        uiStateMenu = stateHandler.getStateModel(UiStateMenu.class);
        uiConfigSticker = stateHandler.getSettingsModel(UiConfigSticker.class);
        assetConfig = stateHandler.getSettingsModel(AssetConfig.class);
        layerListSettings = stateHandler.getSettingsModel(LayerListSettings.class);
    }

    @Override
    public Class[] getHistorySettings() {
        return new Class[]{LayerListSettings.class};
    }

    @Override
    public int getLayoutResource() {
        return R.layout.imgly_panel_tool_sticker;
    }

    @Override
    public void onAttached(Context context, View view) {
        optionListView = view.findViewById(R.id.optionList);
        stickerListView = view.findViewById(R.id.stickerList);
        listAdapter = new ItemListAdapter();
        listAdapter.setItems(uiConfigSticker.getStickerLists());
        listAdapter.itemClickListener = this;
        optionListView.setAdapter(listAdapter);
        stickerAdapter = new ItemListAdapter();
        stickerAdapter.itemClickListener = this;
        stickerListView.setAdapter(stickerAdapter);
        stickerListView.setVisibility(View.GONE);
        // the category last opened opens again
        optionListView.post(new r0_2(this, 0, uiConfigSticker.getStickerLists().size()));
    }

    @Override
    public void onDetached() {
    }

    @Override
    public void onItemClick(ly.img.android.pesdk.ui.adapter.DataSourceInterface item) {
        if (item instanceof StickerCategoryItem) {
            uiStateSticker.stickerIndex = uiConfigSticker.getStickerLists().indexOf(item);
            listAdapter.setSelectedItem(item);
            stickerAdapter.setItems(new ArrayList<>(((StickerCategoryItem) item).getStickerList()));
            stickerListView.setVisibility(View.VISIBLE);
        } else if (item instanceof ImageStickerItem) {
            ImageStickerAsset asset = assetConfig.getAssetById(ImageStickerAsset.class, ((ImageStickerItem) item).getId());
            if (asset != null) {
                new g_2(14, this, asset).execute();
            }
        }
    }

    /** The sticker placed as a new layer; selected, its options open. */
    public void addSticker(ImageStickerAsset asset) {
        ImageStickerLayerSettings layer = getStateHandler().createLayerSettingsModel(ImageStickerLayerSettings.class, asset);
        if (getStateHandler().getStateModel(CanvasSettings.class).getAutoSelectSprites()) {
            layerListSettings.addAndSelectLayer(layer);
        } else {
            layerListSettings.addLayer(layer);
            saveEndState();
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
