/*
 * Drives the options panel for the selected image sticker layer: onAttached binds a filtered main
 * option list and a quick option list from UiConfigSticker to two horizontal lists, and
 * onItemClick routes each tapped item by its numeric id. refresh reads the selected layer from
 * LayerListSettings, keeps it in stickerLayerSettings only when it is an
 * ImageStickerLayerSettings, and rebuilds the id filter from the sticker's asset config.
 * Adjustment items switch seekBarMode, which animateSeekBarMode turns into an animated slider
 * range, value and position; slider moves write into the layer and a finished change saves a local
 * history state. The update methods refresh single items' enabled, activated or color state, and
 * they return early until onAttached has created the lists.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.shareCatcher.ToolPanelAnimatorListener;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import ly.img.android.pesdk.backend.bgremoval.StickerBackgroundRemovalSupport;
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset;
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.DataSourceInterface;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.adapter.i_2;
import ly.img.android.pesdk.ui.model.constants.StickerOptionsSeekBarMode;
import ly.img.android.pesdk.ui.model.state.UiConfigSticker;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.ActivatableOption;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk.ui.panels.item.StickerColorOption;
import ly.img.android.pesdk.ui.panels.item.ToggleOption;
import ly.img.android.pesdk.ui.utils.FilteredDataSourceList;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;
import ly.img.android.pesdk.ui.widgets.SeekSliderListener;
import ly.img.android.pesdk.utils.DataSourceArrayList;
import ly.img.android.pesdk.utils.SetVisibilityAnimatorListener;

/**
 * Tool Panel to display all options for {@link ImageStickerLayerSettings} transformation.
 */
public class StickerOptionToolPanel extends AbstractToolPanel implements i_2,
    SeekSliderListener {

  /**
   * Source of both option lists; the main list is re-read from it on every refresh that finds a
   * sticker config.
   */
  public final UiConfigSticker uiConfigSticker;
  public final LayerListSettings layerListSettings;
  /**
   * The selected sticker layer, or null when the selection is another layer type or the panel is
   * detached; every action below checks it before use.
   */
  public ImageStickerLayerSettings stickerLayerSettings;
  public HorizontalListView optionsListView;
  public HorizontalListView quickOptionListView;
  public ItemListAdapter listAdapter;
  public ItemListAdapter quickListAdapter;
  /**
   * Stays null until onAttached, so the update methods use a null check on it, or on
   * quickOptionList, to skip work while the panel is not attached.
   */
  public FilteredDataSourceList<OptionItem> optionList;
  public DataSourceArrayList<OptionItem> quickOptionList;

  /**
   * Creates a new ToolPanel using the given StateHandler.
   *
   * @param stateHandler the state handler of the editor session.
   */
  @Keep
  public StickerOptionToolPanel(final StateHandler stateHandler) {
    super(stateHandler);
    layerListSettings = getStateHandler().getSettingsModel(LayerListSettings.class);
    uiConfigSticker = getStateHandler().getStateModel(UiConfigSticker.class);
    // Starting at NONE means the first setSeekBarMode call with a real mode opens the slider
    // instead of toggling it closed.
    seekBarMode = StickerOptionsSeekBarMode.NONE;
  }

  @LayoutRes
  @Override
  public final int getLayoutResource() {
    return R.layout.imgly_panel_tool_sticker_options;
  }

  @Override
  public final void onAttached(@NonNull Context context, @NonNull View panelView) {
    View seekBarView = panelView.findViewById(R.id.seekBar);
    seekBar = (SeekSlider) seekBarView;
    View optionListView = panelView.findViewById(R.id.optionList);
    optionsListView = (HorizontalListView) optionListView;
    optionsListView.setAnimated(false);
    View quickOptionView = panelView.findViewById(R.id.quickOptionList);
    quickOptionListView = (HorizontalListView) quickOptionView;
    seekBar.setOnSeekBarChangeListener(this);
    // The slider starts with a range of -1 to 1 and hidden: transparent, centred at 0 and shifted
    // down by its own height, with the quick list shifted the same amount.
    seekBar.setMin(-1f);
    seekBar.setMax(1f);
    seekBar.setAlpha(0f);
    seekBar.setValue(0f);
    seekBar.setTranslationY(seekBar.getHeight());
    quickOptionListView.setTranslationY(seekBar.getHeight());

    listAdapter = new ItemListAdapter();
    FilteredDataSourceList<OptionItem> optionItems = new FilteredDataSourceList<>();
    // The filtered list only wraps the configured items here; the id filter is applied later by
    // refresh.
    optionItems.setSource(uiConfigSticker.getOptionList());
    optionList = optionItems;
    listAdapter.itemClickListener = this;
    listAdapter.setItems(optionList);
    optionsListView.setAdapter(listAdapter);

    quickListAdapter = new ItemListAdapter();
    quickOptionList = uiConfigSticker.getQuickOptionList();
    quickListAdapter.setItems(quickOptionList);
    quickListAdapter.itemClickListener = this;
    quickOptionListView.setAdapter(quickListAdapter);
    // Must run last, because refresh calls setSeekBarMode, which needs listAdapter, optionList and
    // seekBar to exist.
    refresh();
  }

  @Override
  public final int onBeforeDetach(@NonNull View panelView, boolean isConfigChange) {
    if (stickerLayerSettings != null) {
      // Takes the layer out of edit mode before the panel goes away; onDetached then drops the
      // reference.
      stickerLayerSettings.setInEditMode(false);
    }
    return super.onBeforeDetach(panelView, isConfigChange);
  }

  @Override
  public final void onDetached() {
    stickerLayerSettings = null;
  }

  @Override
  public final Class[] getHistorySettings() {
    // Local undo and redo in this panel capture only the layer list state.
    return new Class[]{LayerListSettings.class};
  }

  @Override
  public final void onItemClick(@NonNull DataSourceInterface dsi) {
    OptionItem entity = (OptionItem) dsi;
    // the ids of the sticker option items
    switch (entity.getId()) {
      case 0:
        // Id 0 replaces this tool with the selection tool, whereas id 14 pushes that tool on top
        // of this one.
        getUiStateMenu().replaceTool("imgly_tool_sticker_selection");
        break;
      case 1:
        getUiStateMenu().pushTool("imgly_tool_sticker_tint_color");
        setSeekBarMode(StickerOptionsSeekBarMode.NONE);
        break;
      case 2:
        getUiStateMenu().pushTool("imgly_tool_sticker_ink_color");
        setSeekBarMode(StickerOptionsSeekBarMode.NONE);
        break;
      case 3:
        if (stickerLayerSettings != null) {
          stickerLayerSettings.flipHorizontal();
        }
        // Each change is followed by saveLocalState so that undo (id 9) can step back over it; the
        // slider is closed as well.
        saveLocalState();
        setSeekBarMode(StickerOptionsSeekBarMode.NONE);
        break;
      case 4:
        if (stickerLayerSettings != null) {
          stickerLayerSettings.flipVertical();
        }
        saveLocalState();
        setSeekBarMode(StickerOptionsSeekBarMode.NONE);
        break;
      case 5:
        if (stickerLayerSettings != null) {
          // Sets the sticker rotation to the negative of the image rotation, so a transform
          // rotation of 90 gives a sticker rotation of -90.
          stickerLayerSettings
              .setStickerRotation(-getStateHandler().getSettingsModel(TransformSettings.class)
                  .getRotation());
        }
        saveLocalState();
        break;
      case 6:
        if (stickerLayerSettings != null) {
          // Saves only when a layer was actually moved.
          layerListSettings.bringLayerToFront(stickerLayerSettings);
          saveLocalState();
        }
        setSeekBarMode(StickerOptionsSeekBarMode.NONE);
        break;
      case 7:
        if (stickerLayerSettings != null) {
          layerListSettings.removeLayer(stickerLayerSettings);
          // Removing the layer ends the editing step with saveEndState instead of a local state.
          saveEndState();
        }
        break;
      case 8:
        // Ids 8 and 9 walk the local history; updateRedoUndoOptions enables them only when a state
        // is available.
        redoLocalState();
        break;
      case 9:
        undoLocalState();
        break;
      case 12:
        // Ids 12, 10, 11 and 13 open the matching slider; tapping the same item again closes it
        // through the toggle in setSeekBarMode.
        setSeekBarMode(StickerOptionsSeekBarMode.BRIGHTNESS);
        break;
      case 10:
        setSeekBarMode(StickerOptionsSeekBarMode.CONTRAST);
        break;
      case 11:
        setSeekBarMode(StickerOptionsSeekBarMode.SATURATION);
        break;
      case 13:
        setSeekBarMode(StickerOptionsSeekBarMode.OPACITY);
        break;
      case 14:
        getUiStateMenu().pushTool("imgly_tool_sticker_selection");
        setSeekBarMode(StickerOptionsSeekBarMode.NONE);
        break;
      case 15:
        setSeekBarMode(StickerOptionsSeekBarMode.NONE);
        if (stickerLayerSettings != null) {
          // The flag is flipped and saved; updateRemoveBackgroundOption shows it as the activated
          // state of item 15.
          stickerLayerSettings.toggleRemoveBackground();
          saveLocalState();
        }
        break;
      case 16:
        // Saves the current state before the duration tool is pushed.
        saveLocalState();
        getUiStateMenu().pushTool("imgly_tool_sprite_duration");
        break;
      default:
        break;
    }
  }

  @Override
  public final void refresh() {
    AbsLayerSettings layerSettings = layerListSettings.getSelected();
    if (layerSettings instanceof ImageStickerLayerSettings) {
      stickerLayerSettings = (ImageStickerLayerSettings) layerSettings;
    } else {
      stickerLayerSettings = null;
    }
    // True only for a temporary asset whose background removal state is YES;
    // updateBackgroundRemovalOption later compares the layer state against this flag.
    backgroundRemovalActive = stickerLayerSettings != null &&
        stickerLayerSettings.getStickerConfig() != null &&
        stickerLayerSettings.getStickerConfig().isTemporary() &&
        stickerLayerSettings.getBackgroundRemovalState() == StickerBackgroundRemovalSupport.YES;


    if (stickerLayerSettings != null && stickerLayerSettings.getStickerConfig() != null) {
      ImageStickerAsset config = stickerLayerSettings.getStickerConfig();

      // ids of the option items to show for this sticker
      ArrayList<Integer> list = new ArrayList<>();
      // Ids 14, 13 and 16 are kept for every sticker with a config, and id 15 is added only for
      // temporary assets.
      list.add(14);
      list.add(13);
      list.add(16);
      if (config.isTemporary()) {
        list.add(15);
      }
      // The option mode adds the remaining ids, for example ADJUSTMENT_OPTIONS on a non-temporary
      // asset gives the list 14, 13, 16, 12, 10, 11.
      ImageStickerAsset.OPTION_MODE optionMode = config.getOptionMode();
      if (optionMode == null) {
        // A null mode fails the same way as an unknown one does in the switch below.
        throw new RuntimeException("Not supported option mode");
      }
      switch (optionMode) {
        case NO_OPTIONS:
          break;
        case SOLID_STICKER:
          list.add(1);
          break;
        case COLORIZED_STICKER:
          list.add(2);
          break;
        case ADJUSTMENT_OPTIONS:
          list.add(12);
          list.add(10);
          list.add(11);
          break;
        default:
          throw new RuntimeException("Not supported option mode");
      }

      // The source is set again before the new filter, so each refresh filters the full configured
      // list by the id list built above.
      optionList.setSource(uiConfigSticker.getOptionList());
      optionList.setFilter(new q0_2(list, this));

      // Seeds the color items from the layer: id 2 shows the ink color and id 1 the tint color.
      for (OptionItem item : optionList) {
        if (item instanceof StickerColorOption) {
          if (item.getId() == 2) {
            ((StickerColorOption) item).setColor(stickerLayerSettings.getInkColor());
          } else if (item.getId() == 1) {
            ((StickerColorOption) item).setColor(stickerLayerSettings.getTintColor());
          }
        }
      }
    }
    // Every refresh closes the slider; if the mode is already NONE it stays NONE, and the slider
    // is still animated to its hidden state.
    setSeekBarMode(StickerOptionsSeekBarMode.NONE);
  }

  public final UiStateMenu getUiStateMenu() {
    return getStateHandler().getStateModel(UiStateMenu.class);
  }

  public boolean backgroundRemovalActive;

  /**
   * Flips backgroundRemovalActive only when the layer state disagrees with it: YES while inactive,
   * or NO while active. Any other state, or no layer, leaves it unchanged, and only a flip
   * invalidates the filtered list's wrapper list.
   */
  public final void updateBackgroundRemovalOption() {
    if (optionList == null) {
      return;
    }

    if (
        (stickerLayerSettings != null
            ? stickerLayerSettings.getBackgroundRemovalState()
            : null) == StickerBackgroundRemovalSupport.YES
            && !backgroundRemovalActive ||
            (stickerLayerSettings != null
                ? stickerLayerSettings.getBackgroundRemovalState()
                : null) == StickerBackgroundRemovalSupport.NO
                && backgroundRemovalActive
    ) {
      backgroundRemovalActive = !backgroundRemovalActive;
      optionList.invalidateWrapperList();
    }
  }

  public final void updateRemoveBackgroundOption() {
    if (optionList == null) {
      return;
    }

    // Only the first item with id 15 is updated; its activated state follows the layer's
    // remove-background flag and is false when no layer is selected.
    for (OptionItem optionItem : optionList) {
      if (optionItem.getId() == 15) {
        if (optionItem instanceof ActivatableOption) {
          ActivatableOption activatableOption = (ActivatableOption) optionItem;
          activatableOption.setActivated(
              stickerLayerSettings != null && stickerLayerSettings.getRemoveBackground());
        }
        listAdapter.markItemDirty(optionItem);
        break;
      }
    }
  }

  public final void updateRedoUndoOptions(HistoryState history) {
    if (quickOptionList == null) {
      return;
    }
    for (OptionItem item : quickOptionList) {
      if (item instanceof ToggleOption) {
        ToggleOption toggleOption = (ToggleOption) item;
        // Item 8 is enabled when history.hasRedoState(1) is true and item 9 when hasUndoState(1)
        // is true; every ToggleOption is marked dirty, not only these two.
        if (toggleOption.getId() == 8 ||
            toggleOption.getId() == 9) {
          toggleOption.setEnabled((toggleOption.getId() == 8
              && history.hasRedoState(1))
              || (toggleOption.getId() == 9
              && history.hasUndoState(1)));
        }
        quickListAdapter.markItemDirty(item);
      }
    }
  }

  public final void updateLayerToggleOptions() {
    if (quickOptionList == null) {
      return;
    }
    for (OptionItem item : quickOptionList) {
      if (item instanceof ToggleOption) {
        ToggleOption toggleOption = (ToggleOption) item;
        // The bring-to-front item is disabled while the selected layer is already at the top.
        if (toggleOption.getId() == 6) {
          toggleOption.setEnabled(!layerListSettings
              .isLayerAtTop(layerListSettings.getSelected()));
        }
        quickListAdapter.markItemDirty(item);
      }
    }
  }

  public final void updateStickerColors() {
    if (optionList == null) {
      return;
    }
    if (stickerLayerSettings != null) {
      for (OptionItem item : optionList) {

        if (item instanceof StickerColorOption) {
          if (item.getId() == 2) {
            ((StickerColorOption) item).setColor(stickerLayerSettings.getInkColor());
            // Sets both the item's own dirty flag and the adapter mark so the color swatch is
            // redrawn.
            item.setDirtyFlag(true);
            listAdapter.markItemDirty(item);
          } else if (item.getId() == 1) {
            ((StickerColorOption) item).setColor(stickerLayerSettings.getTintColor());
            item.setDirtyFlag(true);
            listAdapter.markItemDirty(item);
          }
        }

      }
    }
  }

  // region SeekBar Mode
  public AnimatorSet seekBarAnimator;
  public SeekSlider seekBar;
  public StickerOptionsSeekBarMode seekBarMode;

  /**
   * Selecting the active mode again closes the slider and clears the main list's selection; for
   * example, tapping brightness twice ends in NONE.
   */
  public final void setSeekBarMode(StickerOptionsSeekBarMode mode) {
    if (seekBarMode == mode) {
      seekBarMode = StickerOptionsSeekBarMode.NONE;
      listAdapter.setSelectedItem(null);
    } else {
      seekBarMode = mode;
    }

    animateSeekBarMode();
  }

  @Override
  public final void onProgressChanged(@NonNull SeekSlider seekBar, float progress) {
    switch (seekBarMode) {
      case BRIGHTNESS:
        if (stickerLayerSettings != null) {
          stickerLayerSettings.setBrightness(progress);
        }
        break;
      case CONTRAST:
        // Positive slider values are doubled for contrast, so a slider position of 0.5 stores a
        // contrast of 1.0, while negative values pass through unchanged; animateSeekBarMode halves
        // them back.
        if (progress > 0) {
          progress = progress * 2;
        }
        if (stickerLayerSettings != null) {
          stickerLayerSettings.setContrast(progress);
        }
        break;
      case SATURATION:
        if (stickerLayerSettings != null) {
          stickerLayerSettings.setSaturation(progress);
        }
        break;
      case OPACITY:
        if (stickerLayerSettings != null) {
          stickerLayerSettings.setOpacity(progress);
        }
        break;
      case NONE:
        break;
      default:
        break;
    }
  }

  @Override
  public final void onSeekSliderChanged(@NonNull SeekSlider seekSlider) {
    // History is saved here rather than in onProgressChanged, so individual progress updates do
    // not each add a local state.
    saveLocalState();
  }

  public final void animateSeekBarMode() {
    if (optionList == null) {
      return;
    }

    float value = Float.POSITIVE_INFINITY;
    switch (seekBarMode) {
      case BRIGHTNESS:
        if (stickerLayerSettings != null) {
          value = stickerLayerSettings.getBrightness();
        }
        break;
      case CONTRAST:
        if (stickerLayerSettings != null) {
          value = stickerLayerSettings.getContrast();
        }
        // Reverses the doubling from onProgressChanged, so a stored contrast of 1.0 puts the
        // slider at 0.5.
        if (value > 0) {
          value = value / 2f;
        }
        break;
      case SATURATION:
        if (stickerLayerSettings != null) {
          value = stickerLayerSettings.getSaturation();
        }
        break;
      case OPACITY:
        if (stickerLayerSettings != null) {
          value = stickerLayerSettings.getOpacity();
        }
        break;
      case NONE:
        // NONE resets the slider value to 0 while it hides.
        value = 0;
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }

    boolean showSeekBar = seekBarMode != StickerOptionsSeekBarMode.NONE;

    // A running animation is cancelled first so that two animators never drive the same slider
    // properties at once.
    if (seekBarAnimator != null) {
      seekBarAnimator.cancel();
      seekBarAnimator = null;
    }

    AnimatorSet animatorSet = new AnimatorSet();
    // Animates the slider from its current range and value to the mode's min, max and value, and
    // either shows it in place or fades it out while moving it and the quick list down by the
    // slider's height.
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(seekBar, "min", seekBar.getMin(), seekBarMode.min),
        ObjectAnimator.ofFloat(seekBar, "max", seekBar.getMax(), seekBarMode.max),
        ObjectAnimator.ofFloat(seekBar, "value", seekBar.getValue(), value),
        ObjectAnimator.ofFloat(seekBar, "alpha", seekBar.getAlpha(), showSeekBar ? 1f : 0f),
        ObjectAnimator.ofFloat(seekBar, "translationY", seekBar.getTranslationY(),
            showSeekBar ? 0 : seekBar.getHeight()),
        ObjectAnimator.ofFloat(quickOptionListView, "translationY",
            seekBar.getTranslationY(), showSeekBar ? 0 : seekBar.getHeight())
    );

    animatorSet.addListener(new ToolPanelAnimatorListener(this));
    // All three animations in this panel last 300 ms.
    animatorSet.setDuration(300);
    seekBarAnimator = animatorSet;
    animatorSet.start();
  }

  @Override
  public final Animator createShowAnimator(@NonNull View panelView) {
    AnimatorSet animatorSet = new AnimatorSet();
    // Fades both lists in, slides the main list up from its own height, and moves the quick list
    // from half its height down to the slider's height.
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(optionsListView, "alpha", 0, 1),
        ObjectAnimator.ofFloat(quickOptionListView, "alpha", 0, 1),
        ObjectAnimator.ofFloat(optionsListView, "translationY",
            optionsListView.getHeight(), 0),
        ObjectAnimator
            .ofFloat(quickOptionListView, "translationY",
                quickOptionListView.getHeight() / 2f, seekBar.getHeight())
    );

    animatorSet.addListener(
        new SetVisibilityAnimatorListener(optionsListView, quickOptionListView));
    animatorSet.setDuration(300);
    return animatorSet;
  }

  @Override
  public final Animator createExitAnimator(@NonNull View panelView) {
    AnimatorSet animatorSet = new AnimatorSet();
    // Fades out the whole panel while moving it down by the main list's height.
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(panelView, "alpha", 1, 0),
        ObjectAnimator.ofFloat(panelView, "translationY", 0, optionsListView.getHeight())
    );

    animatorSet.addListener(new SetVisibilityAnimatorListener(panelView));
    animatorSet.setDuration(300);
    return animatorSet;
  }

  // endregion
}
