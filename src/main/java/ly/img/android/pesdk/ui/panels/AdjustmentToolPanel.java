/*
 * Shows a panel of image adjustments, such as brightness, contrast and gamma, where choosing one
 * option brings up a shared slider that edits that value in ColorAdjustmentSettings. Clicking an
 * item in the option list sets seekMode, and updateSeekBarForMode then reads the stored value,
 * converts it to the slider's scale and animates the slider into view. Slider moves come back
 * through onProgressChanged, which turns the value back into the stored scale for the same
 * seekMode. An optional quick-option row calls undo and redo2, and refreshToggleStates enables
 * those two buttons from the history state.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Keep;

import com.symero.planyourgramScheduler.R;

import java.util.ArrayList;
import java.util.List;

import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.DataSourceInterface;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.adapter.i_2;
import ly.img.android.pesdk.ui.model.state.UiConfigAdjustment;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.AdjustOption;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk.ui.panels.item.ToggleOption;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;
import ly.img.android.pesdk.ui.widgets.SeekSliderListener;
import ly.img.android.pesdk.utils.DataSourceArrayList;
import ly.img.android.pesdk.utils.SetVisibilityAnimatorListener;

/**
 * This Tool Panel is the main adjustment panel.
 */
public class AdjustmentToolPanel extends AbstractToolPanel implements SeekSliderListener, i_2 {
    //region Members
    public final UiConfigAdjustment uiConfig;
    /**
     * The settings model the slider reads from in updateSeekBarForMode and writes to in
     * onProgressChanged.
     */
    public final ColorAdjustmentSettings colorSettings;

    public HorizontalListView optionList;
    public ItemListAdapter optionAdapter;

    public HorizontalListView quickOptionView;
    public ItemListAdapter quickOptionAdapter;
    /**
     * The same list given to quickOptionAdapter; refreshToggleStates walks it, so it stays null
     * when the layout has no quick-option row.
     */
    public DataSourceArrayList quickOptions;

    /**
     * The one slider shared by every adjustment; seekMode decides which setting it stands for.
     */
    public SeekSlider seekBar;
    // 2 and 14 mean that no adjustment with a slider is selected
    public int seekMode = 2;

    //endregion

    //region Creation life cycle
    @Keep
    public AdjustmentToolPanel(StateHandler stateHandler) {
        super(stateHandler);

        colorSettings = stateHandler.getSettingsModel(ColorAdjustmentSettings.class);
        uiConfig = stateHandler.getStateModel(UiConfigAdjustment.class);
    }

    /**
     * This method binds the two views {@link AdjustmentToolPanel#optionList} and
     * {@link AdjustmentToolPanel#seekBar}.
     */
    @Override
    public final void onAttached(Context context, View rootView) {
        // Every item in the option list must be an AdjustOption, because both the restore loop
        // below and onItemClick cast to that type.
        optionList = rootView.findViewById(R.id.optionList);

        optionAdapter = new ItemListAdapter();
        List<? extends OptionItem> optionItems = uiConfig.getOptionList();

        optionAdapter.setItems(optionItems);
        optionAdapter.itemClickListener = this;
        optionList.setAdapter(optionAdapter);

        quickOptionView = rootView.findViewById(R.id.quickOptionList);
        // The quick-option row is optional in the layout, so its adapter and quickOptions are only
        // set up when the view exists.
        if (quickOptionView != null) {
            quickOptionAdapter = new ItemListAdapter();

            //noinspection unchecked
            quickOptions = uiConfig.getQuickOptionList();

            quickOptionAdapter.setItems(quickOptions);
            // the quick options' listener QuickOptionSelectionListener (kind 0, in no file), written in place: undo, redo
            quickOptionAdapter.itemClickListener = item -> {
                // Id 0 runs undo and id 1 runs redo2; refreshToggleStates uses the same two ids to
                // enable the buttons.
                if (((OptionItem) item).getId() == 0) {
                    undo();
                } else if (((OptionItem) item).getId() == 1) {
                    redo2();
                }
            };
            quickOptionView.setAdapter(quickOptionAdapter);
        }

        seekBar = rootView.findViewById(R.id.seekBar);
        // The slider starts fully transparent and only fades in once updateSeekBarForMode chooses
        // a slider adjustment.
        seekBar.setAlpha(0);
        seekBar.setOnSeekBarChangeListener(this);
        seekBar.post(new a0_2(this, 0));

        // seekMode survives on this instance, so if the panel is attached again while an
        // adjustment was chosen, the matching option is found by id, selected, scrolled into view
        // and the slider is set up again.
        if (seekMode != 2 && seekMode != 14) {
            for (int i = 0; i < optionItems.size(); i++) {
                AdjustOption option = (AdjustOption) optionItems.get(i);
                if (option.getId() == seekMode) {
                    optionAdapter.setSelectedItem(option);
                    optionList.scrollToPosition(i);
                    updateSeekBarForMode();
                    break;
                }
            }
        }
    }

    @Override
    public final void onDetached() {
        // Removing the listener stops slider events that arrive after detaching from writing into
        // colorSettings.
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
        }
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.imgly_panel_tool_adjust;
    }
    //endregion

    //region Behaviour

    /**
     * {@inheritDoc}
     */
    @Override
    public final Animator createShowAnimator(final View rootView) {
        AnimatorSet animatorSet = new AnimatorSet();
        // The panel fades in while rising from one option-list height below its resting place to
        // zero offset.
        animatorSet.playTogether(
                android.animation.ObjectAnimator.ofFloat(rootView, "alpha", 0f, 1f),
                android.animation.ObjectAnimator.ofFloat(rootView, "translationY", optionList.getHeight(), 0f)
        );

        animatorSet.addListener(new SetVisibilityAnimatorListener(rootView));

        // Skip the animation when the menu is already on the adjustment tool
        long duration = "imgly_tool_adjustment".equals(getStateHandler().getStateModel(UiStateMenu.class).getMenuId())
                ? 0 : 300;
        animatorSet.setDuration(duration);
        return animatorSet;
    }

    /**
     * {@inheritDoc}
     *
     * @see AdjustmentToolPanel#createShowAnimator(View)
     */
    @Override
    public final Animator createExitAnimator(final View rootView) {
        AnimatorSet animatorSet = new AnimatorSet();
        // This is the show animation in reverse over a fixed 300 ms, with no shortcut for the
        // current menu.
        animatorSet.playTogether(
                android.animation.ObjectAnimator.ofFloat(rootView, "alpha", 1f, 0f),
                android.animation.ObjectAnimator.ofFloat(rootView, "translationY", 0f, optionList.getHeight())
        );

        animatorSet.addListener(new SetVisibilityAnimatorListener(rootView));

        animatorSet.setDuration(300);
        return animatorSet;
    }

    @Override
    public final Class[] getHistorySettings() {
        // Only ColorAdjustmentSettings is named as the history source for this panel.
        return new Class[]{ColorAdjustmentSettings.class};
    }

    public final void refreshToggleStates(HistoryState history) {
        if (quickOptions != null) {
            for (OptionItem item : (ArrayList<OptionItem>) quickOptions) {
                if (item instanceof ToggleOption) {
                    ToggleOption toggleOption = (ToggleOption) item;
                    // A toggle is enabled only when its direction is available: id 1 needs a redo
                    // state and id 0 needs an undo state at index 1. Any other id is always
                    // disabled.
                    toggleOption.setEnabled(toggleOption.getId() == 1 && history.hasRedoState(1) ||
                            toggleOption.getId() == 0 && history.hasUndoState(1)
                    );
                    // The toggle is changed in place, so the adapter has to be told to redraw that
                    // item.
                    quickOptionAdapter.markItemDirty(toggleOption);
                }
            }
        }
    }

    /**
     * Updates the SeekBar for all Ui changes that should occur
     */
    public final void updateSeekBarForMode() {
        float seekValue;

        boolean seekBarVisible = true;
        switch (seekMode) {
            case 2:
            case 14:
                // With no slider adjustment chosen, the slider value animates to 0 and the slider
                // hides.
                saveLocalState();
                seekBarVisible = false;
                seekValue = 0f;
                break;
            case 7: // brightness
                seekBar.setSnapValue(0f);
                seekValue = colorSettings.getBrightness();
                break;
            case 5: // contrast
                seekBar.setSnapValue(0f);
                seekValue = colorSettings.getContrast();
                // Positive contrast is stored at twice the slider scale. For example, a stored 1.0
                // shows as 0.5, and onProgressChanged doubles it back. Negative values pass
                // through unchanged.
                if (seekValue > 0) seekValue /= 2;
                break;
            case 8: // temperature
                seekBar.setSnapValue(0f);
                seekValue = colorSettings.getTemperature();
                break;
            case 6: // saturation
                seekBar.setSnapValue(0f);
                seekValue = colorSettings.getSaturation();
                break;
            case 3: // gamma
                seekBar.setSnapValue(0f);
                // Gamma is stored around 1, so the slider shows gamma minus 1. Values at or below
                // zero are doubled: a stored 0.75 gives -0.25 and then -0.5 on the slider, and
                // onProgressChanged maps -0.5 back to 1 + 0.5 × -0.5 = 0.75.
                seekValue = colorSettings.getGamma() - 1;
                if (seekValue <= 0) seekValue /= 0.5f;
                break;
            case 9: // highlights
                seekBar.setSnapValue(0f);
                seekValue = colorSettings.getHighlight();
                break;
            case 11: // shadows
                seekBar.setSnapValue(0f);
                // Shadows are stored at twice the slider scale. A stored 1.0 shows as 0.5, and
                // onProgressChanged multiplies by 2 again.
                seekValue = colorSettings.getShadow() / 2f;
                break;
            case 10: // exposure
                seekBar.setSnapValue(0f);
                seekValue = colorSettings.getExposure();
                break;
            case 4: // clarity
                seekBar.setSnapValue(0f);
                seekValue = colorSettings.getClarity();
                break;
            case 15: // sharpness
                seekBar.setSnapValue(0f);
                seekValue = colorSettings.getSharpness();
                break;
            case 13: // whites
                seekBar.setSnapValue(0f);
                seekValue = colorSettings.getWhites();
                break;
            case 12: // blacks
                seekBar.setSnapValue(0f);
                seekValue = colorSettings.getBlacks();
                break;
            default:
                // Any seekMode without a case here is an error. Both the option ids and uiConfig
                // must only produce the ids listed above.
                throw new RuntimeException("Unsupported SeekMode " + seekMode);
        }

        // The percentage is read before the range changes and written back afterwards. This keeps
        // the thumb at the same relative place, so the value animation below starts from where the
        // user last saw it.
        float percent = seekBar.getPercentageProgress();
        AdjustOption option = uiConfig.getAdjustOption(seekMode);
        seekBar.setSteps(1024);
        // The range falls back to -1 to 1 when the option is missing or its limits are not
        // increasing. For example, min 1 and max 1 are logged and ignored.
        if (option == null) {
            seekBar.setMin(-1f);
            seekBar.setMax(1f);
        } else {
            float min = option.getMin(), max = option.getMax();

            if (min < max) {
                seekBar.setMin(min);
                seekBar.setMax(max);
            } else {
                Log.i("IMGLY", "Adjustment limit of " + option.getName() + "ignored because `min` is bigger or equal `max`");
                seekBar.setMin(-1f);
                seekBar.setMax(1f);
            }
        }
        seekBar.setPercentageProgress(percent);

        AnimatorSet animatorSet = new AnimatorSet();

        // The value, alpha and offset animate together. When the slider is hidden, it and the
        // quick-option row slide down by the slider's height.
        animatorSet.playTogether(
                android.animation.ObjectAnimator.ofFloat(seekBar, "value", seekBar.getValue(), seekValue),
                android.animation.ObjectAnimator.ofFloat(seekBar, "alpha", seekBar.getAlpha(), (seekBarVisible ? 1 : 0)),
                android.animation.ObjectAnimator.ofFloat(seekBar, "translationY", seekBar.getTranslationY(), seekBarVisible ? 0 : seekBar.getHeight()),
                android.animation.ObjectAnimator.ofFloat(quickOptionView, "translationY", seekBar.getTranslationY(), seekBarVisible ? 0 : seekBar.getHeight())
        );

        if (seekBarVisible) {
            int[] pos = new int[2];
            seekBar.getLocationOnScreen(pos);
            // Subtracting the current translation gives the slider's screen top at rest, even
            // while it is still sliding in. That top is passed on as the height the stage must
            // leave uncovered; -1 clears it when the slider is hidden.
            int height = (int) (pos[1] - seekBar.getTranslationY());
            updateStageOverlapping(height);
        } else {
            updateStageOverlapping(-1);
        }
        animatorSet.addListener(new SetVisibilityAnimatorListener(seekBar));
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.setDuration(300L);
        animatorSet.start();
    }
    //endregion

    //region on Listener

    /**
     * Selects or deselects an adjustment option and updates the seek bar.
     */
    @Override
    public final void onItemClick(DataSourceInterface item) {
        AdjustOption clickedOption = (AdjustOption) item;
        // Id 14 resets every adjustment to its defaults and clears the selection. Then, like any
        // option that is not already active, it becomes seekMode, which updateSeekBarForMode
        // treats as having no slider.
        if (clickedOption.getId() == 14) {
            colorSettings.setDefaultValues();
            optionAdapter.setSelectedItem(null);
        }
        // Clicking the option that is already active switches back to mode 2 and removes the
        // highlight, so a second click hides the slider.
        boolean select = seekMode == clickedOption.getId();
        seekMode = select ? 2 : clickedOption.getId();
        if (select) {
            optionAdapter.setSelectedItem(null);
        }
        updateSeekBarForMode();
    }

    /**
     * Applies the slider value to the selected adjustment.
     */
    @Override
    public final void onProgressChanged(SeekSlider seekSlider, float value) {
        // Modes 2 and 14 have no case, so slider events in those modes change nothing. Each case
        // undoes the scaling applied for the same mode in updateSeekBarForMode.
        switch (seekMode) {
            case 7: // brightness
                colorSettings.setBrightness(value);
                break;
            case 5: // contrast
                value = value > 0 ? value * 2f : value;
                colorSettings.setContrast(value);
                break;
            case 8: // temperature
                colorSettings.setTemperature(value);
                break;
            case 6: // saturation
                colorSettings.setSaturation(value);
                break;
            case 3: // gamma
                // For positive slider values, gamma is 1 plus the value: 0.4 becomes 1.4. Negative
                // values are halved first: -1 becomes 0.5.
                value = 1f + (value > 0 ? value : 0.5f * value);
                colorSettings.setGamma(value);
                break;
            case 9: // highlights
                colorSettings.setHighlight(value);
                break;
            case 11: // shadows
                colorSettings.setShadow(2 * value);
                break;
            case 4: // clarity
                colorSettings.setClarity(value);
                break;
            case 10: // exposure
                colorSettings.setExposure(value);
                break;
            case 15: // sharpness
                colorSettings.setSharpness(value);
                break;
            case 13: // whites
                colorSettings.setWhites(value);
                break;
            case 12: // blacks
                colorSettings.setBlacks(value);
                break;
        }
    }
}
