/*
 * Stand-in for the photo editor SDK's overlay tool panel (not served, in no file of the tree), opened under the
 * tool id its registrar (app/jalmeria/OverlayToolRegistrar) names: it lists the overlays of UiConfigOverlay and,
 * above them, the blend modes; its lists' taps are the tree's o0_2 (an overlay set in OverlaySettings with its blend
 * mode and intensity, the licence deciding whether it takes; the blend modes and the intensity slider shown for any
 * overlay but none). The slider hides again 2 s after the last overlay tapped or touch on it. It slides in and out
 * like the filter panel.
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
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigOverlay;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.BlendModeItem;
import ly.img.android.pesdk.ui.panels.item.OverlayItem;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;
import ly.img.android.pesdk.ui.widgets.SeekSliderListener;
import ly.img.android.pesdk.utils.SetVisibilityAnimatorListener;
import ly.img.android.pesdk.utils.TimeoutListener;
import ly.img.android.pesdk.utils.TimeoutTimer;

import com.symero.planyourgramScheduler.core.ktx.widget.DispatchingTouchListener;

/**
 * Builds the overlay panel from three settings models fetched once in the constructor. onAttached
 * fills the overlay list and the blend mode list from UiConfigOverlay and preselects the entries
 * that match the current OverlaySettings. It also sets the intensity slider to a range of 0 to 1
 * in 255 steps. Moving the slider writes the intensity straight into OverlaySettings, and a SLIDER
 * timeout slides the slider out over 600 ms. While the overlay is NONE_BACKDROP, the blend mode
 * list is gone and the slider is fully transparent.
 */
public class OverlayToolPanel extends AbstractToolPanel implements SeekSliderListener, TimeoutListener {
    public enum TIMER {
        SLIDER
    }

    public SeekSlider seekSlider;
    public HorizontalListView optionListView;
    public ItemListAdapter listAdapter;
    public HorizontalListView blendModeListView;
    public ItemListAdapter blendModeAdapter;
    public TimeoutTimer timer;
    public final OverlaySettings overlaySettings;
    public final AssetConfig assetConfig;
    public final UiConfigOverlay uiConfigOverlay;

    @Keep
    public OverlayToolPanel(StateHandler stateHandler) {
        super(stateHandler);
        overlaySettings = stateHandler.getSettingsModel(OverlaySettings.class);
        assetConfig = stateHandler.getSettingsModel(AssetConfig.class);
        uiConfigOverlay = stateHandler.getSettingsModel(UiConfigOverlay.class);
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
        blendModeListView = view.findViewById(R.id.blendModeList);
        DataSourceIdItemList<OverlayItem> items = uiConfigOverlay.getOverlayList();
        listAdapter = new ItemListAdapter();
        listAdapter.setItems(items);
        listAdapter.itemClickListener = new o0_2(this, 0);
        OverlayAsset current = overlaySettings.getOverlayAsset();
        listAdapter.selectedItem = items.findById(current.getId());
        optionListView.setAdapter(listAdapter);
        blendModeAdapter = new ItemListAdapter();
        blendModeAdapter.setItems(uiConfigOverlay.getBlendModeList());
        blendModeAdapter.itemClickListener = new o0_2(this, 1);
        for (BlendModeItem item : uiConfigOverlay.getBlendModeList()) {
            if (item.getMode() == overlaySettings.getBlendMode()) {
                blendModeAdapter.selectedItem = item;
            }
        }
        blendModeListView.setAdapter(blendModeAdapter);
        blendModeListView.setVisibility(current == OverlayAsset.NONE_BACKDROP ? View.GONE : View.VISIBLE);
        timer = new TimeoutTimer(TIMER.SLIDER);
        timer.Watchdog.add(this);
        seekSlider.setOnTouchListener(new DispatchingTouchListener(this, 8));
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

    /** The blend modes show while an overlay is set. */
    public void setBlendModeListVisible(boolean visible) {
        blendModeListView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The intensity slider slides in or out; hidden by the timer, it fades more slowly. */
    public void setSliderVisible(boolean visible, boolean slowly) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(seekSlider, "alpha", seekSlider.getAlpha(), visible ? 1 : 0),
                ObjectAnimator.ofFloat(seekSlider, "translationY", seekSlider.getTranslationY(),
                        visible ? 0 : seekSlider.getHeight()));
        animatorSet.addListener(new SetVisibilityAnimatorListener(seekSlider));
        animatorSet.setDuration(slowly ? 600 : 300);
        animatorSet.start();
    }

    @Override
    public void onTimeOut(Enum<?> timeOutType) {
        setSliderVisible(false, true);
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
