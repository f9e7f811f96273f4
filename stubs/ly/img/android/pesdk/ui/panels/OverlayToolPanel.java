/*
 * Stand-in for the photo editor SDK's overlay tool panel (not served, in no file of the tree), opened under the
 * tool id its registrar (app/jalmeria/OverlayToolRegistrar) names: it lists the overlays of UiConfigOverlay; a
 * tapped overlay is set in OverlaySettings with its blend mode and intensity (the licence decides whether it
 * takes), and the intensity slider shows for any overlay but none. It slides in and out like the filter panel.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import com.symero.planyourgramScheduler.R;

import ly.img.android.pesdk.backend.model.config.OverlayAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.OverlaySettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.DataSourceInterface;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.adapter.i_2;
import ly.img.android.pesdk.ui.model.state.UiConfigOverlay;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.OverlayItem;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;
import ly.img.android.pesdk.ui.widgets.SeekSliderListener;
import ly.img.android.pesdk.utils.SetVisibilityAnimatorListener;

public class OverlayToolPanel extends AbstractToolPanel implements i_2, SeekSliderListener {
    public SeekSlider seekSlider;
    public HorizontalListView optionListView;
    public ItemListAdapter listAdapter;
    public final OverlaySettings overlaySettings;
    public final AssetConfig assetConfig;

    @Keep
    public OverlayToolPanel(StateHandler stateHandler) {
        super(stateHandler);
        overlaySettings = stateHandler.getSettingsModel(OverlaySettings.class);
        assetConfig = stateHandler.getSettingsModel(AssetConfig.class);
    }

    @Override
    public Class[] getHistorySettings() {
        return new Class[]{OverlaySettings.class};
    }

    @Override
    public int getLayoutResource() {
        return R.layout.imgly_panel_tool_overlay;
    }

    @Override
    public void onAttached(Context context, View view) {
        seekSlider = view.findViewById(R.id.seekBar);
        optionListView = view.findViewById(R.id.optionList);
        DataSourceIdItemList<OverlayItem> items = getStateHandler().getSettingsModel(UiConfigOverlay.class).getOverlayList();
        listAdapter = new ItemListAdapter();
        listAdapter.setItems(items);
        listAdapter.itemClickListener = this;
        OverlayAsset current = overlaySettings.getOverlayAsset();
        listAdapter.selectedItem = items.findById(current.getId());
        optionListView.setAdapter(listAdapter);
        seekSlider.setMin(0);
        seekSlider.setMax(1);
        seekSlider.setSteps(255);
        seekSlider.setValue(overlaySettings.getIntensity());
        seekSlider.setOnSeekBarChangeListener(this);
        seekSlider.setAlpha(current == OverlayAsset.NONE_BACKDROP ? 0 : 1);
    }

    @Override
    public void onDetached() {
    }

    @Override
    public void onItemClick(DataSourceInterface item) {
        OverlayAsset overlay = ((OverlayItem) item).getData(assetConfig.getAssetMap(OverlayAsset.class));
        if (overlay == null) {
            return;
        }
        overlaySettings.setOverlayAsset(overlay);
        overlaySettings.setBlendMode(overlay.getBlendMode());
        overlaySettings.setIntensity(overlay.getIntensity());
        optionListView.scrollToEntity((OverlayItem) item);
        boolean isVisible = overlay != OverlayAsset.NONE_BACKDROP;
        seekSlider.setValue(overlaySettings.getIntensity());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(seekSlider, "alpha", seekSlider.getAlpha(), isVisible ? 1 : 0),
                ObjectAnimator.ofFloat(seekSlider, "translationY", seekSlider.getTranslationY(),
                        isVisible ? 0 : seekSlider.getHeight()));
        animatorSet.addListener(new SetVisibilityAnimatorListener(seekSlider));
        animatorSet.start();
    }

    @Override
    public void onProgressChanged(SeekSlider seekSlider, float progress) {
        overlaySettings.setIntensity(progress);
    }

    @Override
    public void onSeekSliderChanged(SeekSlider seekSlider) {
    }

    @Override
    public Animator createShowAnimator(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0, 1),
                ObjectAnimator.ofFloat(view, "translationY", optionListView.getHeight(), 0));
        animatorSet.addListener(new SetVisibilityAnimatorListener(view));
        animatorSet.setDuration("imgly_tool_overlay".equals(
                getStateHandler().getStateModel(UiStateMenu.class).getMenuId()) ? 0 : 300);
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
