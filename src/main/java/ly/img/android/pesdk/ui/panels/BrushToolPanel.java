/*
 * Runs the brush tool panel. The option list and quick-option list select what the seek slider
 * edits, and the slider writes brush size or hardness into BrushSettings. onAttached binds the
 * views and adapters, with this panel as their click listener, and restores the slider if mode is
 * not NONE. onItemClick switches mode by option id, then animateSliderVisibility sets the slider's
 * range and slides it in or out. Slider changes go through onProgressChanged into BrushSettings
 * and updateBrushPreview, which shows a preview popup and restarts a one-second timer; onTimeOut
 * then fades the popup out. The mode field is the state that ties clicks, slider range and slider
 * writes together.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.model.state.BrushSettings;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.DataSourceInterface;
import ly.img.android.pesdk.ui.adapter.i_2;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigBrush;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.BrushColorOption;
import ly.img.android.pesdk.ui.panels.item.BrushOption;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk.ui.panels.item.ToggleOption;
import ly.img.android.pesdk.ui.widgets.BrushToolPreviewView;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;
import ly.img.android.pesdk.ui.widgets.SeekSliderListener;
import ly.img.android.pesdk.utils.DataSourceArrayList;
import ly.img.android.pesdk.utils.SetVisibilityAnimatorListener;
import ly.img.android.pesdk.utils.TimeoutListener;
import ly.img.android.pesdk.utils.TimeoutTimer;

public class BrushToolPanel extends AbstractToolPanel implements i_2,
        SeekSliderListener, TimeoutListener
{
    /**
     * Id given to the TimeoutTimer built in onAttached; onTimeOut ignores the id it receives,
     * since this is the only timer the panel starts.
     */
    public enum TIMER
    {
        BRUSH_PREVIEW_POPUP
    }

    /**
     * Which brush property the slider edits. Each id equals the id of the option item that selects
     * it (1 for size, 5 for hardness), and onAttached uses that to reselect the item; NONE's 0
     * matches no id handled in onItemClick.
     */
    public enum MODE
    {
        NONE(0), SIZE(1), HARDNESS(5);

        final int id;

        MODE(int id)
        {
            this.id = id;
        }
    }

    /**
     * Holds the brush size, hardness and color that the slider and color option read and write;
     * getHistorySettings names this class as the panel's only history settings.
     */
    public final BrushSettings brushSettings;
    public ItemListAdapter optionAdapter;

    public HorizontalListView optionList;

    public TimeoutTimer timer;
    public View brushPreviewPopup;
    public BrushToolPreviewView brushPreviewView;
    public final EditorShowState showState;

    public SeekSlider seekSlider;

    /**
     * Nothing here resets it on detach, so if the same instance is attached again, onAttached
     * restores the slider and the selected item for it.
     */
    public MODE mode = MODE.NONE;
    public DataSourceArrayList optionItems;

    public RecyclerView quickOptionList;
    public ItemListAdapter quickOptionAdapter;
    public final UiConfigBrush uiConfig;
    public final LayerListSettings layerListSettings;
    public DataSourceArrayList quickOptionItems;

    @Keep
    public BrushToolPanel(final StateHandler stateHandler)
    {
        super(stateHandler);

        uiConfig = stateHandler.getSettingsModel(UiConfigBrush.class);
        showState = stateHandler.getStateModel(EditorShowState.class);
        layerListSettings = getStateHandler().getSettingsModel(LayerListSettings.class);
        brushSettings = stateHandler.getSettingsModel(BrushSettings.class);

        // Seeds the configured default only when no color is set yet, so a color chosen earlier is
        // kept when a new panel is created.
        if (!brushSettings.hasBrushColor())
        {
            brushSettings.setBrushColor(uiConfig.getDefaultBrushColor());
        }
    }

    @Override
    public final void onItemClick(final DataSourceInterface item)
    {
        final OptionItem option = (OptionItem) item;

        // Clicking the item of the mode already active (1 for size, 5 for hardness) deselects it,
        // sets NONE and hides the slider. It returns early so the slider is not animated a second
        // time; any other selection sets the mode and falls through to the shared animation call.
        switch (option.getId())
        {
            case 6:
                // Clears the option list selection so no size or hardness item stays highlighted
                // once the slider is hidden.
                optionAdapter.setSelectedItem(null);
                mode = MODE.NONE;
                animateSliderVisibility();
                brushSettings.bringToFront();
                saveLocalState();
                break;
            case 4:
                // Opens the brush color tool and drops the slider mode, so the break below leads
                // to animateSliderVisibility hiding the slider.
                getStateHandler().getStateModel(UiStateMenu.class)
                        .pushTool("imgly_tool_brush_color");
                mode = MODE.NONE;
                break;
            case 3:
                undoLocalState();
                break;
            case 2:
                redoLocalState();
                break;
            case 1:
                if (mode == MODE.SIZE)
                {
                    optionAdapter.setSelectedItem(null);
                    mode = MODE.NONE;
                    animateSliderVisibility();
                    return;
                }
                mode = MODE.SIZE;
                break;
            case 7:
                // Clears the painting and then saves the local state, just as id 6 does after
                // bringToFront.
                brushSettings.getPainting().clear();
                saveLocalState();
                break;
            case 5:
                if (mode == MODE.HARDNESS)
                {
                    optionAdapter.setSelectedItem(null);
                    mode = MODE.NONE;
                    animateSliderVisibility();
                    return;
                }
                mode = MODE.HARDNESS;
                break;
        }

        // Also runs for undo, redo and clear, which leave mode unchanged, so a visible slider
        // animates to the size or hardness now held in brushSettings.
        animateSliderVisibility();
    }

    /**
     * Sets the slider's range for the current mode and animates the slider and quick option list
     * over 300 ms: up into place and opaque for SIZE or HARDNESS, or down by the slider's height
     * and transparent for NONE.
     */
    public final void animateSliderVisibility()
    {
        final float to;
        final float min;
        final float max;
        final int steps;
        final boolean visible;

        switch (mode)
        {
            case SIZE:
                final Rect bound = getStateHandler()
                        .getStateModel(EditorShowState.class).getImageRect();

                // Size is a fraction of the shorter image side, so the floor keeps the brush at
                // least one pixel wide. For a 1000 x 800 image rect the floor is 1/800 = 0.00125,
                // unless the configured minimum is larger.
                min = Math.max(uiConfig.getMinimumSize(),
                        1.0f / (float) Math
                                .min(bound.width(), bound.height()));
                max = uiConfig.getMaximumSize();

                to = brushSettings.getBrushSize();

                visible = true;

                steps = 120;
                break;
            case HARDNESS:
                // Hardness never goes below 0.01, even when the configured minimum is lower.
                min = Math.max(uiConfig.getMinimumHardness(), 0.01f);
                max = uiConfig.getMaximumHardness();

                to = brushSettings.getBrushHardness();

                visible = true;

                steps = 255;
                break;
            default:
                to = 0;
                max = 1;
                min = 0;
                visible = false;

                steps = 200;
                break;
        }

        final AnimatorSet animatorSet = new AnimatorSet();
        if (visible)
        {
            // Keeps the thumb at the same relative position while the range changes. For example,
            // 50% of 0..100 stays at 50% of a new 0..1 range, so the value animation below starts
            // from 0.5 rather than from a value outside the range.
            final float old = seekSlider.getPercentageProgress();
            seekSlider.setSteps(steps);
            seekSlider.setMin(min);
            seekSlider.setMax(max);
            seekSlider.setPercentageProgress(old);

            // The quick option list uses the slider's current translation as its start, so both
            // move together into place.
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(seekSlider, "value", seekSlider.getValue(), to),
                    ObjectAnimator.ofFloat(seekSlider, "alpha", seekSlider.getAlpha(), 1),
                    ObjectAnimator.ofFloat(seekSlider, "translationY", seekSlider
                            .getTranslationY(), 0),
                    ObjectAnimator.ofFloat(quickOptionList, "translationY",
                            seekSlider.getTranslationY(), 0));
            // tl[1] is the slider's top on screen; subtracting translationY gives where it rests
            // when shown. For example, 1500 with a 120 offset gives 1380, which goes to
            // updateStageOverlapping; the hide branch passes -1 instead.
            final int[] tl = new int[2];
            seekSlider.getLocationOnScreen(tl);
            updateStageOverlapping((int) (tl[1] - seekSlider.getTranslationY()));
        }
        else
        {
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(seekSlider, "alpha", seekSlider.getAlpha(), 0),
                    ObjectAnimator.ofFloat(seekSlider, "translationY", seekSlider
                            .getTranslationY(), seekSlider.getHeight()),
                    ObjectAnimator.ofFloat(quickOptionList, "translationY",
                            seekSlider.getTranslationY(), seekSlider.getHeight()));
            updateStageOverlapping(-1);
        }
        animatorSet.addListener(new SetVisibilityAnimatorListener(seekSlider));
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    @Override
    public final Animator createShowAnimator(View rootView)
    {
        AnimatorSet set = new AnimatorSet();
        // When UiStateMenu's menu id is imgly_tool_brush the duration is 0, so the panel appears
        // at once; otherwise it fades in and rises by the option list's height over 300 ms.
        final boolean stickSelected = "imgly_tool_brush".equals(getStateHandler()
                .getStateModel(UiStateMenu.class).getMenuId());
        set.playTogether(
                ObjectAnimator.ofFloat(rootView, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(rootView, "translationY", optionList.getHeight(), 0f));

        set.addListener(new SetVisibilityAnimatorListener(rootView));
        set.setDuration(stickSelected ? 0 : 300);
        return set;
    }

    /**
     * Reverse of createShowAnimator: fades the root out and lowers it by the option list's height,
     * with a fixed 300 ms duration.
     */
    @Override
    public final Animator createExitAnimator(View rootView)
    {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(rootView, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(rootView, "translationY", 0f, optionList.getHeight()));

        set.addListener(new SetVisibilityAnimatorListener(rootView));
        set.setDuration(300);
        return set;
    }

    @Override
    public final Class[] getHistorySettings()
    {
        return new Class[] { BrushSettings.class };
    }

    @Override
    public final int getLayoutResource()
    {
        return R.layout.imgly_panel_tool_brush;
    }

    /**
     * Order matters: updateColorOptions and the mode restore below use optionItems and
     * optionAdapter, so they run only after the option list is set up.
     */
    @Override
    public final void onAttached(final Context context, final View stageView)
    {
        // Paired with setInEditMode(false) in onBeforeDetach.
        brushSettings.setInEditMode(true);
        seekSlider = stageView.findViewById(R.id.seekBar);
        optionList = stageView.findViewById(R.id.optionList);
        brushPreviewPopup = stageView.findViewById(R.id.brushPreviewPopup);
        quickOptionList = stageView.findViewById(R.id.quickOptionList);
        brushPreviewView = stageView.findViewById(R.id.brushToolPreview);

        timer = new TimeoutTimer(TIMER.BRUSH_PREVIEW_POPUP);
        // Registers this panel so onTimeOut runs when the timeout started in updateBrushPreview
        // expires.
        timer.Watchdog.add(this);

        if (brushPreviewPopup != null)
        {
            // Invisible rather than gone, so the preview is laid out (its relative context set) before it shows.
            brushPreviewPopup.setVisibility(View.INVISIBLE);
        }

        if (seekSlider != null)
        {
            // Starting values only; animateSliderVisibility sets the real range and value when a
            // mode is chosen.
            seekSlider.setAlpha(0);
            seekSlider.setMin(0);
            seekSlider.setMax(100);
            seekSlider.setValue(100);
            seekSlider.setOnSeekBarChangeListener(this);
            // Posted to the view's message queue so getHeight is read after the slider has had a
            // chance to be laid out; read at once it could still be 0, leaving nothing offset.
            seekSlider.post(() -> {
                // The slider starts hidden below its place, as does the quick option list.
                seekSlider.setAlpha(0.0F);
                seekSlider.setTranslationY(seekSlider.getHeight());
                quickOptionList.setTranslationY(seekSlider.getHeight());
            });
        }

        quickOptionList = (HorizontalListView) stageView.findViewById(R.id.quickOptionList);
        if (quickOptionList != null)
        {
            quickOptionAdapter = new ItemListAdapter();
            quickOptionItems = uiConfig.getQuickOptionList();
            quickOptionAdapter.setItems(quickOptionItems);
            quickOptionAdapter.itemClickListener = this;
            quickOptionList.setAdapter(quickOptionAdapter);
        }

        if (optionList != null)
        {
            optionItems = uiConfig.getOptionList();
            optionAdapter = new ItemListAdapter();
            optionAdapter.setItems(optionItems);
            optionAdapter.itemClickListener = this;
            optionList.setAdapter(optionAdapter);
        }

        updateColorOptions();

        // Reselects the item whose id equals the mode id, e.g. HARDNESS (5) selects the option
        // with id 5.
        if (mode != MODE.NONE)
        {
            animateSliderVisibility();

            for (OptionItem item : (ArrayList<OptionItem>) optionItems)
            {
                if (item.getId() == mode.id)
                {
                    optionAdapter.setSelectedItem(item);
                    break;
                }
            }
        }
    }

    @Override
    public final int onBeforeDetach(final View stageView, final boolean withAnimation)
    {
        brushSettings.setInEditMode(false);
        return super.onBeforeDetach(stageView, withAnimation);
    }

    @Override
    public final void onDetached()
    {
        // Do nothing
    }

    /**
     * Sends the slider value to the property of the current mode and refreshes the preview; in
     * NONE the change is ignored.
     */
    @Override
    public final void onProgressChanged(SeekSlider seekBar, float progress)
    {
        switch (mode)
        {
            case SIZE:
                brushSettings.setBrushSize(progress);
                updateBrushPreview();
                break;
            case HARDNESS:
                brushSettings.setBrushHardness(progress);
                updateBrushPreview();
                break;
        }
    }

    public final void updateBrushPreview()
    {
        final Rect imageRect = showState.getImageRect();
        final int w = imageRect.width();
        final int h = imageRect.height();

        // The size is relative to the shorter image side, so the scale is that side times
        // the view's scale divided by the preview's context value.
        final double scale = Math.min(w, h)
                * showState.getCurrentScale() / brushPreviewView.getRelativeContext().scale;

        // Example: brush size 0.05 on a 1000 x 800 rect, at current scale 1 and context scale 2,
        // gives scale 800 * 1 / 2 = 400 and a preview size of 20.
        final float size = (float) (brushSettings.getBrushSize() * scale);

        brushPreviewView.setSize(size);
        brushPreviewView.setHardness(brushSettings.getBrushHardness());
        brushPreviewView.rebuildPainting();
        brushPreviewView.postInvalidate();

        // Fades in only when the popup is not already visible; further changes while it shows just
        // restart the timer below.
        if (brushPreviewPopup.getVisibility() != View.VISIBLE)
        {
            brushPreviewPopup.setVisibility(View.VISIBLE);
            brushPreviewPopup.setAlpha(0);

            AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofFloat(brushPreviewPopup, "alpha", 0f, 1f));
            set.addListener(new SetVisibilityAnimatorListener(brushPreviewPopup));
            set.setDuration(300);
            set.start();
        }

        // hides the preview popup again after one second without changes
        timer.startTimeout(1000);
    }

    @Override
    public final void onTimeOut(Enum<?> id)
    {
        // Fades from the popup's current alpha, so a popup still fading in goes out without a
        // jump; if it is already hidden nothing happens.
        if (brushPreviewPopup.getVisibility() == View.VISIBLE)
        {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofFloat(
                    brushPreviewPopup, "alpha", brushPreviewPopup.getAlpha(), 0f));
            set.addListener(new SetVisibilityAnimatorListener(brushPreviewPopup));
            set.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Hidden again, so the next change fades the popup in.
                    brushPreviewPopup.setVisibility(View.INVISIBLE);
                }
            });

            set.setDuration(300);
            set.start();
        }
    }

    /**
     * Copies the brush color onto each BrushColorOption with id 4 and marks it dirty so the
     * adapter redraws its swatch; items with other ids or types are skipped. It relies on
     * optionItems and optionAdapter set in onAttached.
     */
    public final void updateColorOptions()
    {
        for (BrushOption item : (ArrayList<BrushOption>) optionItems)
        {
            if (item.getId() != 4
                    || !(item instanceof BrushColorOption))
            {
                continue;
            }
            final int color = brushSettings.getBrushColor();

            final BrushColorOption colorItem = (BrushColorOption) item;
            colorItem.setColor(color);
            optionAdapter.markItemDirty(colorItem);
        }
    }

    @Override
    public final void onSeekSliderChanged(SeekSlider s)
    {
        // Do nothing
    }

    @Override
    public final void refresh()
    {
        super.refresh();
    }

    /**
     * Enables redo (id 2) when historyState.hasRedoState(1) is true and undo (id 3) when
     * hasUndoState(1) is true. Other toggles keep their enabled state but are still marked dirty;
     * before onAttached sets quickOptionItems, nothing happens.
     */
    public final void updateUndoRedoOptions(HistoryState historyState)
    {

        if (quickOptionItems != null)
        {
            for (OptionItem item : (ArrayList<OptionItem>) quickOptionItems)
            {
                if (item instanceof ToggleOption)
                {
                    ToggleOption toggleOption = (ToggleOption) item;

                    if (toggleOption.getId() == 2
                            || toggleOption.getId() == 3)
                    {

                        final boolean enabled;

                        if ((toggleOption.getId() == 2
                                && historyState.hasRedoState(1))
                                || (toggleOption.getId() == 3
                                && historyState.hasUndoState(1)))
                        {
                            enabled = true;
                        }
                        else
                        {
                            enabled = false;
                        }
                        toggleOption.setEnabled(enabled);
                    }

                    quickOptionAdapter.markItemDirty(toggleOption);
                }
            }
        }
    }

    /**
     * Disables the toggle with id 6, the one onItemClick answers with bringToFront, when
     * LayerListSettings reports the selected layer already at the top. Every toggle is marked
     * dirty, and nothing happens before quickOptionItems is set.
     */
    public final void updateLayerOptions()
    {
        if (quickOptionItems != null)
        {
            for (OptionItem item : (ArrayList<OptionItem>) quickOptionItems)
            {
                if (item instanceof ToggleOption)
                {
                    ToggleOption toggleOption = (ToggleOption) item;

                    if (toggleOption.getId() == 6)
                    {
                        final boolean hasFrontSticker = layerListSettings
                                .isLayerAtTop(layerListSettings.getSelected());

                        toggleOption.setEnabled(!hasFrontSticker);
                    }

                    quickOptionAdapter.markItemDirty(toggleOption);
                }
            }
        }
    }
}
