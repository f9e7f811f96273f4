/*
 * Drives the frame options panel by turning option taps into undo, redo, bring-to-front, frame
 * replacement or a slider mode, and turning slider drags into opacity or scale writes on
 * FrameSettings. onAttached must run first, because it finds the slider and both lists and builds
 * the adapters that the other methods use. The shared state is seekBarMode: onItemClick toggles
 * it, updateSeekBar animates the slider in or out to match it and loads the current setting value,
 * and onProgressChanged reads it to pick which setting a drag changes. updateLayerOptions and
 * updateUndoRedoOptions enable or disable quick options from layer and history state.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symero.planyourgramScheduler.R;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.model.state.FrameSettings;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.DataSourceInterface;
import ly.img.android.pesdk.ui.adapter.i_2;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.model.constants.FrameOptionsSeekBarMode;
import ly.img.android.pesdk.ui.model.state.UiConfigFrame;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk.ui.panels.item.ToggleOption;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;
import ly.img.android.pesdk.ui.widgets.SeekSliderListener;
import ly.img.android.pesdk.utils.DataSourceArrayList;
import ly.img.android.pesdk.utils.SetVisibilityAnimatorListener;

public class FrameOptionToolPanel extends AbstractToolPanel implements i_2, SeekSliderListener {
    @Nullable
    public DataSourceArrayList<OptionItem> options;
    public final UiConfigFrame uiConfigFrame;
    @Nullable
    public DataSourceArrayList<OptionItem> quickOptions;

    @Nullable
    public HorizontalListView optionList;
    @Nullable
    public HorizontalListView quickOptionList;
    /**
     * Starts as NONE, which keeps the slider hidden. If this panel instance is attached again
     * while a mode is still set, onAttached shows the slider again and reselects the matching
     * option.
     */
    @NonNull
    public FrameOptionsSeekBarMode seekBarMode = FrameOptionsSeekBarMode.NONE;

    @Nullable
    public SeekSlider seekSlider;
    @Nullable
    public ItemListAdapter optionAdapter;
    @Nullable
    public ItemListAdapter quickOptionAdapter;
    /**
     * Holds the running slider animation so that updateSeekBar can cancel it before starting the
     * next one, which stops two animations from driving the same slider properties at once.
     */
    @Nullable
    public AnimatorSet seekBarAnimator = null;
    public final LayerListSettings layerListSettings;
    public final FrameSettings frameSettings = getStateHandler().getSettingsModel(FrameSettings.class);

    @Keep
    public FrameOptionToolPanel(@NonNull StateHandler stateHandler) {
        super(stateHandler);
        uiConfigFrame = stateHandler.getStateModel(UiConfigFrame.class);
        layerListSettings = getStateHandler().getSettingsModel(LayerListSettings.class);
    }

    @Override
    public final void onProgressChanged(SeekSlider seekSlider, float value) {
        switch (seekBarMode) {
            case NONE:
                break;
            case OPACITY:
                if (frameSettings != null) frameSettings.setFrameOpacity(value);
                break;
            case WIDTH:
                if (frameSettings != null) frameSettings.setFrameScale(value);
                break;
        }
    }

    @Override
    public final void onSeekSliderChanged(SeekSlider seekSlider) {
    }

    @Nullable
    @Override
    public final Animator createExitAnimator(@NonNull View rootView) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(rootView, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(rootView, "translationY", 0, optionList.getHeight())
        );
        animatorSet.addListener(new SetVisibilityAnimatorListener(rootView));
        animatorSet.setDuration(300);
        return animatorSet;
    }

    @Nullable
    @Override
    public final Animator createShowAnimator(@NonNull View rootView) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(optionList, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(quickOptionList, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(optionList, "translationY", optionList.getHeight(), 0)
        );
        animatorSet.addListener(new SetVisibilityAnimatorListener(optionList, quickOptionList));
        animatorSet.setDuration(300);
        return animatorSet;
    }

    @Override
    public final int getHistoryLevel() {
        // Undo and redo here cover frame and layer list settings at history level 1, which is the
        // same level that updateUndoRedoOptions queries.
        return 1;
    }

    @Override
    public final Class[] getHistorySettings() {
        return new Class[]{FrameSettings.class, LayerListSettings.class};
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.imgly_panel_tool_frame_options;
    }

    @NonNull
    public final ArrayList<OptionItem> buildOptionList() {
        // The result is always a DataSourceArrayList, and onAttached and refresh depend on that
        // when they cast it back.
        DataSourceArrayList<OptionItem> modelFrameList =
                new DataSourceArrayList<>(this.uiConfigFrame.getOptionList());

        // A frame with a fixed relative scale cannot be resized, so the size option (id 3) is dropped
        if (frameSettings.getFrameConfig().hasFixedRelativeScale()) {
            OptionItem toRemove = null;
            // Only the first item with id 3 is removed, and the loop stops there.
            for (OptionItem option : modelFrameList) {
                if (option.getId() == 3) {
                    toRemove = option;
                    break;
                }
            }
            if (toRemove != null) modelFrameList.remove(toRemove);
        }
        return modelFrameList;
    }

    @Override
    public final void onAttached(@NonNull Context context, @NonNull View rootView) {
        seekSlider = rootView.findViewById(R.id.seekBar);
        optionList = rootView.findViewById(R.id.optionList);
        quickOptionList = rootView.findViewById(R.id.quickOptionList);
        // Edit mode stays on while the panel is attached, and onBeforeDetach turns it off again.
        frameSettings.setInEditMode(true);

        if ("imgly_frame_none".equals(frameSettings.getFrameConfig().getId())) {
            // When the current frame is the none frame, the frame replacement tool is pushed at
            // once so that a frame can be picked.
            getStateHandler().getStateModel(UiStateMenu.class).pushTool("imgly_tool_frame_replacement");
        }

        if (seekSlider != null) {
            seekSlider.setOnSeekBarChangeListener(this);
            seekSlider.n = -1.0F;
            seekSlider.o = 1.0F;
            // Splits the slider range into 100 steps.
            seekSlider.setSteps(100);
            // The slider starts hidden, both transparent and pushed down by its own height. The
            // quick option list is shifted down by the same amount so that updateSeekBar can slide
            // both up together.
            seekSlider.setAlpha(0f);
            seekSlider.setTranslationY(seekSlider.getHeight());
            quickOptionList.setTranslationY(seekSlider.getHeight());
        }

        optionAdapter = new ItemListAdapter();
        options = (DataSourceArrayList<OptionItem>) buildOptionList();
        optionAdapter.setItems(options);
        optionAdapter.itemClickListener = this;
        optionList.setAdapter(optionAdapter);

        quickOptionAdapter = new ItemListAdapter();
        quickOptions = uiConfigFrame.getQuickOptionsList();
        quickOptionAdapter.setItems(quickOptions);
        quickOptionAdapter.itemClickListener = this;
        quickOptionList.setAdapter(quickOptionAdapter);

        // Restores a mode left from an earlier attach by showing the slider again and highlighting
        // the option whose id equals the mode's id.
        if (seekBarMode != FrameOptionsSeekBarMode.NONE) {
            updateSeekBar();

            for (OptionItem option : options) {
                if (option.getId() != seekBarMode.id) continue;
                optionAdapter.setSelectedItem(option);
                break;
            }
        }
    }

    @Override
    public final int onBeforeDetach(@NonNull View rootView, boolean isInstanceStateSaved) {
        // Ends the edit mode entered in onAttached before the normal detach runs.
        frameSettings.setInEditMode(false);
        return super.onBeforeDetach(rootView, isInstanceStateSaved);
    }

    @Override
    public final void onDetached() {

    }

    @Override
    public final void onItemClick(@NonNull DataSourceInterface dataSource) {
        final int id = ((OptionItem) dataSource).getId();
        final FrameSettings frameSettings = this.frameSettings;

        switch (id) {
            case 2: // undo
                undoLocalState();
                break;
            case 1: // redo
                redoLocalState();
                break;
            case 0: // bring to front
                frameSettings.bringToFront();
                break;
            case 4: // adjust opacity
                // A second tap on the opacity option goes back to NONE and hides the slider. A tap
                // while in WIDTH mode switches the slider straight to opacity.
                if (seekBarMode == FrameOptionsSeekBarMode.OPACITY) {
                    seekBarMode = FrameOptionsSeekBarMode.NONE;
                } else {
                    seekBarMode = FrameOptionsSeekBarMode.OPACITY;
                }
                updateSeekBar();
                // Opacity gets no snap value.
                seekSlider.setSnapValue(null);
                break;
            case 3: // adjust size
                if (seekBarMode == FrameOptionsSeekBarMode.WIDTH) {
                    seekBarMode = FrameOptionsSeekBarMode.NONE;
                } else {
                    seekBarMode = FrameOptionsSeekBarMode.WIDTH;
                }
                updateSeekBar();
                // A positive fixed relative scale, for example 0.2, is passed as the slider's snap
                // value. A scale of zero or below passes null.
                final float fixedScale = frameSettings.getFrameConfig().getFixedRelativeScale();
                seekSlider.setSnapValue(fixedScale > 0 ? fixedScale : null);
                break;
            case 5: // replace frame
                final UiStateMenu stateMenu = getStateHandler().getStateModel(UiStateMenu.class);
                // Pushes the replacement tool. Both branches below set NONE, so the slider is
                // always hidden after this.
                stateMenu.pushTool("imgly_tool_frame_replacement");
                if (seekBarMode == FrameOptionsSeekBarMode.NONE) {
                    seekBarMode = FrameOptionsSeekBarMode.NONE;
                } else {
                    seekBarMode = FrameOptionsSeekBarMode.NONE;
                }
                updateSeekBar();
                break;
        }
    }

    @Override
    public final void refresh() {
        // Rebuilds the options so that a frame change which gains or loses a fixed relative scale
        // drops or restores the size option. The adapter is only updated once onAttached has
        // created it.
        super.refresh();

        options = (DataSourceArrayList<OptionItem>) buildOptionList();
        if (optionAdapter != null) optionAdapter.setItems(options);
    }

    public final void updateLayerOptions() {
        // Does nothing until onAttached has loaded the quick options.
        if (quickOptions == null) return;

        for (OptionItem item : quickOptions) {
            if (!(item instanceof ToggleOption)) continue;

            ToggleOption option = (ToggleOption) item;
            if (option.getId() == 0) {
                final LayerListSettings layerListSettings = this.layerListSettings;
                // Option id 0 stays enabled only while the selected layer is not already on top,
                // so a frame that is already the top layer disables it.
                option.setEnabled(!layerListSettings.isLayerAtTop(layerListSettings.getSelected()));
            }

            // Every toggle item is marked dirty, not just id 0, so the list redraws all of them.
            quickOptionAdapter.markItemDirty(option);
        }
    }

    public final void updateSeekBar() {
        // Does nothing until onAttached has found the slider.
        if (seekSlider == null) return;

        float toValue;
        // toValue is the value the slider should end on: the current opacity or scale, or 0 when
        // the slider is being hidden.
        switch (seekBarMode) {
            case NONE:
                toValue = 0;
                break;
            case OPACITY:
                toValue = frameSettings != null ? frameSettings.getFrameOpacity() : Float.POSITIVE_INFINITY;
                break;
            case WIDTH:
                toValue = frameSettings != null ? frameSettings.getFrameScale() : Float.POSITIVE_INFINITY;
                break;
            default:
                throw new RuntimeException("Unhandled SeekBar mode");
        }
        final boolean toShow = seekBarMode != FrameOptionsSeekBarMode.NONE;
        // Cancels the previous animation before building a new one.
        if (seekBarAnimator != null) {
            seekBarAnimator.cancel();
            seekBarAnimator = null;
        }

        AnimatorSet aniSet = new AnimatorSet();

        // Range and value are animated only when the slider is already visible (alpha above 0.01)
        // and the value, min or max differs by more than 0.1. For example, switching from opacity
        // to size with a different range glides the thumb. Otherwise the values are set at once
        // and only the fade and slide run.
        if (toShow && seekSlider.getAlpha() > 0.01f
                && (Math.abs(seekSlider.getValue() - toValue) > 0.1f
                || Math.abs(seekSlider.getMin() - seekBarMode.min) > 0.1f
                || Math.abs(seekSlider.getMax() - seekBarMode.max) > 0.1f)) {
            aniSet.playTogether(
                    ObjectAnimator.ofFloat(seekSlider, "min", seekSlider.getMin(), seekBarMode.min),
                    ObjectAnimator.ofFloat(seekSlider, "max", seekSlider.getMax(), seekBarMode.max),
                    ObjectAnimator.ofFloat(seekSlider, "value", seekSlider.getValue(), toValue),
                    ObjectAnimator.ofFloat(seekSlider, "alpha", seekSlider.getAlpha(), toShow ? 1f : 0f),
                    ObjectAnimator.ofFloat(seekSlider, "translationY", seekSlider.getTranslationY(),
                            toShow ? 0 : seekSlider.getHeight()),
                    ObjectAnimator.ofFloat(quickOptionList, "translationY",
                            seekSlider.getTranslationY(), toShow ? 0 : seekSlider.getHeight())
            );
        } else {
            // When the slider is being hidden, its range and value are left unchanged so it fades
            // out as it was.
            if (seekBarMode != FrameOptionsSeekBarMode.NONE) {
                seekSlider.setMin(seekBarMode.min);
                seekSlider.setMax(seekBarMode.max);
                seekSlider.setValue(toValue);
            }
            aniSet.playTogether(
                    ObjectAnimator.ofFloat(seekSlider, "alpha", seekSlider.getAlpha(), toShow ? 1f : 0f),
                    ObjectAnimator.ofFloat(seekSlider, "translationY", seekSlider.getTranslationY(),
                            toShow ? 0 : seekSlider.getHeight()),
                    ObjectAnimator.ofFloat(quickOptionList, "translationY",
                            seekSlider.getTranslationY(), toShow ? 0 : seekSlider.getHeight())
            );
        }

        // The listener receives toValue along with the panel.
        aniSet.addListener(new FrameSeekAnimatorListener(this, toValue));
        aniSet.setDuration(300);
        seekBarAnimator = aniSet;
        aniSet.start();

        // Reports the slider's resting top edge on screen, which is its current y minus its
        // translation. For example, a y of 1500 with a translation of 120 gives 1380, where the
        // slider ends after sliding up to 0. When hidden, it reports -1.
        if (toShow) {
            final int[] loc = new int[2];
            seekSlider.getLocationOnScreen(loc);
            updateStageOverlapping((int) (loc[1] - seekSlider.getTranslationY()));
        } else {
            updateStageOverlapping(-1);
        }
    }

    public final void updateUndoRedoOptions(HistoryState historyState) {
        // Does nothing until onAttached has loaded the quick options.
        if (quickOptions == null) return;

        for (OptionItem item : quickOptions) {
            if (!(item instanceof ToggleOption)) continue;

            ToggleOption option = (ToggleOption) item;
            // id 1 is redo, id 2 is undo
            if (option.getId() == 1 || option.getId() == 2) {
                // Each of the two toggles is enabled only when history level 1 holds a step in its
                // own direction.
                option.setEnabled((option.getId() == 1 && historyState.hasRedoState(1))
                        || (option.getId() == 2 && historyState.hasUndoState(1)));
            }
            // Every toggle item is marked dirty, whether or not it matched.
            quickOptionAdapter.markItemDirty(option);
        }
    }
}
