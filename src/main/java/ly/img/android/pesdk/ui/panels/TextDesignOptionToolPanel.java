/*
 * Drives the text design options bar. On attach it fills a main option list, and a quick option
 * list when that view exists, from UiConfigTextDesign, wires both adapters to
 * TextDesignOptionItemClickListener and caches the selected text design layer. The color option
 * item is found in the main list and kept in step with the layer's color through
 * updateColorOption, which refresh also calls. updateHistoryOptions and updateLayerOptions set the
 * quick toggles' enabled state and mark them dirty for redraw; both iterate quickOptionItems, so
 * onAttached must have filled it first.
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

import ly.img.android.pesdk.utils.SetVisibilityAnimatorListener;
import com.symero.planyourgramScheduler.R;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigTextDesign;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk.ui.panels.item.TextDesignColorOptionItem;
import ly.img.android.pesdk.ui.panels.item.TextDesignInvertOption;
import ly.img.android.pesdk.ui.panels.item.ToggleOption;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.utils.DataSourceArrayList;

public class TextDesignOptionToolPanel extends AbstractToolPanel {

  @NonNull
  public final LayerListSettings layerListSettings;
  @NonNull
  public final UiConfigTextDesign textDesignConfig;
  @NonNull
  public final UiStateMenu menuState;

  @Nullable
  public ItemListAdapter optionAdapter;
  @Nullable
  public DataSourceArrayList optionItems;
  @Nullable
  public HorizontalListView optionListView;
  @Nullable
  public DataSourceArrayList quickOptionItems;
  @Nullable
  public ItemListAdapter quickOptionAdapter;
  @Nullable
  public HorizontalListView quickOptionListView;
  /**
   * Set in onAttached and refresh and never cleared here, so it can still point at an earlier
   * layer when refresh finds a selection of another type.
   */
  @Nullable
  public TextDesignLayerSettings currentTextDesignLayerSettings;

  /**
   * Assigned while scanning optionItems in onAttached. An id-6 item of another type sets it to
   * null, and if no item has id 6, the value from an earlier attach is kept.
   */
  @Nullable
  public TextDesignColorOptionItem colorOption;

  @Keep
  public TextDesignOptionToolPanel(@NonNull StateHandler stateHandler) {
    super(stateHandler);

    layerListSettings = stateHandler.get(LayerListSettings.class);
    textDesignConfig = stateHandler.get(UiConfigTextDesign.class);
    menuState = stateHandler.get(UiStateMenu.class);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final int getLayoutResource() {
    return R.layout.imgly_panel_tool_text_design_option;
  }

  /**
   * {@inheritDoc}
   */
  @NonNull
  @Override
  public final Animator createExitAnimator(@NonNull View panelView) {
    AnimatorSet animatorSet = new AnimatorSet();

    animatorSet.playTogether(
        ObjectAnimator.ofFloat(panelView, "alpha", 1, 0),
        ObjectAnimator.ofFloat(panelView, "translationY", 0, optionListView != null ? optionListView.getHeight() : panelView.getHeight())
    );

    animatorSet.addListener(new SetVisibilityAnimatorListener(panelView));
    animatorSet.setDuration(300);
    return animatorSet;
  }

  /**
   * {@inheritDoc}
   */
  @NonNull
  @Override
  public final Animator createShowAnimator(@NonNull View panelView) {
    AnimatorSet animatorSet = new AnimatorSet();

    // Local copies keep each branch's null check valid for the references the animators are built
    // from.
    final View optionListView = this.optionListView;
    final View quickOptionListView = this.quickOptionListView;

    // Only the list views that exist are animated. If neither was found, the set has no child
    // animations and only its duration is set.
    if (optionListView != null && quickOptionListView != null) {
      animatorSet.playTogether(
          ObjectAnimator.ofFloat(optionListView, "alpha", 0, 1),
          ObjectAnimator.ofFloat(quickOptionListView, "alpha", 0, 1),
          ObjectAnimator.ofFloat(optionListView, "translationY", optionListView.getHeight(), 0),
          ObjectAnimator.ofFloat(quickOptionListView, "translationY", quickOptionListView.getHeight(), 0)
      );
      animatorSet.addListener(new SetVisibilityAnimatorListener(optionListView, quickOptionListView));

    } else if (optionListView != null) {
      animatorSet.playTogether(
          ObjectAnimator.ofFloat(optionListView, "alpha", 0, 1),
          ObjectAnimator.ofFloat(optionListView, "translationY", optionListView.getHeight(), 0)
      );
      animatorSet.addListener(new SetVisibilityAnimatorListener(optionListView));

    } else if (quickOptionListView != null) {
      animatorSet.playTogether(
          ObjectAnimator.ofFloat(quickOptionListView, "alpha", 0, 1),
          ObjectAnimator.ofFloat(quickOptionListView, "translationY", quickOptionListView.getHeight(), 0)
      );
      animatorSet.addListener(new SetVisibilityAnimatorListener(quickOptionListView));
    }

    animatorSet.setDuration(300);

    return animatorSet;
  }

  /**
   * {@inheritDoc}
   */
  @NonNull
  @Override
  public final Class[] getHistorySettings() {
    return new Class[]{
        LayerListSettings.class
    };
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void onDetached() {
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void onAttached(@NonNull Context context, @NonNull View panelView) {
    // Prepare options
    optionItems = textDesignConfig.getOptionList();

    optionListView = panelView.findViewById(R.id.optionList);
    quickOptionListView = panelView.findViewById(R.id.quickOptionList);

    optionAdapter = new ItemListAdapter();
    optionAdapter.setItems(optionItems);
    optionAdapter.itemClickListener = new TextDesignOptionItemClickListener(this);

    AbsLayerSettings selected = layerListSettings.getSelected();
    // Any other layer type, or no selection, leaves this null, so updateColorOption then returns
    // at once.
    currentTextDesignLayerSettings = selected instanceof TextDesignLayerSettings ? (TextDesignLayerSettings) selected : null;
    // This call runs before colorOption is looked up below, so it can only update an item kept
    // from an earlier attach; the call at the end of the method updates the item found now.
    updateColorOption();

    // Prepare quickOptions
    final HorizontalListView quickOptionListView = this.quickOptionListView;
    if (quickOptionListView != null) {
      quickOptionItems = textDesignConfig.getQuickOptionList();

      quickOptionAdapter = new ItemListAdapter();
      quickOptionAdapter.setItems(quickOptionItems);
      quickOptionAdapter.itemClickListener = new TextDesignOptionItemClickListener(this);

      quickOptionListView.setAdapter(quickOptionAdapter);

      // Each invert toggle mirrors the layer's inverted flag, and shows false when no text design
      // layer is selected.
      for (OptionItem optionItem : (ArrayList<OptionItem>) quickOptionItems) {
        if (optionItem instanceof TextDesignInvertOption) {
          TextDesignLayerSettings settings = currentTextDesignLayerSettings;
          ((TextDesignInvertOption) optionItem).setInvertedState(settings != null && settings.isInverted());
        }
      }
    }

    final HorizontalListView optionListView = this.optionListView;
    if (optionListView != null) {
      optionListView.setAdapter(optionAdapter);
    }

    // Find the color option
    for (OptionItem category : (ArrayList<OptionItem>) optionItems) {
      long id = category.getId();

      // Every item with id 6 overwrites colorOption, so the last match in the list wins.
      if (id == 6) {
        colorOption = (TextDesignColorOptionItem) (category instanceof TextDesignColorOptionItem ? category : null);
      }
    }
    updateColorOption();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final int onBeforeDetach(@NonNull View panelView, boolean discard) {
    AbsLayerSettings sticker = layerListSettings.getSelected();
    // The selected text design layer leaves edit mode before the superclass computes the detach
    // delay that is returned.
    if (sticker instanceof TextDesignLayerSettings) {
      ((TextDesignLayerSettings) sticker).setInEditMode(false);
    }

    return super.onBeforeDetach(panelView, discard);
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public final void refresh() {
    LayerListSettings layerListSettings = this.layerListSettings;

    // When the selection is not a text design layer, the cached layer and the color option are
    // left untouched.
    if (layerListSettings.getSelected() instanceof TextDesignLayerSettings) {
      currentTextDesignLayerSettings = (TextDesignLayerSettings) layerListSettings.getSelected();
      updateColorOption();
    }
  }

  public final void updateHistoryOptions(@NonNull HistoryState historyState) {
    for (OptionItem optionItem : (ArrayList<OptionItem>) quickOptionItems) {
      if (optionItem instanceof ToggleOption) {
        ToggleOption toggleOption = (ToggleOption) optionItem;

        // undo and redo
        if (toggleOption.getId() == 4 || toggleOption.getId() == 3) {
          toggleOption.setEnabled(
              (3 == toggleOption.getId() && historyState.hasUndoState(1))
                  || (4 == toggleOption.getId() && historyState.hasRedoState(1))
          );
        }

        // Every ToggleOption is marked dirty, not only undo and redo, so the adapter rebinds all
        // toggles.
        ItemListAdapter itemListAdapter = quickOptionAdapter;
        if (itemListAdapter != null) {
          itemListAdapter.markItemDirty(optionItem);
        }
      }
    }
  }

  public final void updateLayerOptions() {
    for (OptionItem optionItem : (ArrayList<OptionItem>) quickOptionItems) {
      if (optionItem instanceof ToggleOption) {
        ToggleOption toggleOption = (ToggleOption) optionItem;

        if (1 == toggleOption.getId()) {
          // The id-1 toggle is enabled only while the selected layer is not already the top layer.
          toggleOption.setEnabled(!layerListSettings.isLayerAtTop(layerListSettings.getSelected()));
        }

        ItemListAdapter itemListAdapter = quickOptionAdapter;
        if (itemListAdapter != null) {
          itemListAdapter.markItemDirty(optionItem);
        }
      }
    }
  }

  public final void updateColorOption() {
    final TextDesignLayerSettings stickerOptions = this.currentTextDesignLayerSettings;
    // Without a cached layer there is no color to show, so the item keeps whatever color it had.
    if (stickerOptions == null) {
      return;
    }

    final TextDesignColorOptionItem colorOption = this.colorOption;
    if (colorOption != null) {
      colorOption.setColor(stickerOptions.getColor());

      ItemListAdapter adapter = optionAdapter;
      if (adapter != null) {
        // Marking the item dirty makes the adapter rebind it, so the new color appears in the
        // list.
        adapter.markItemDirty(colorOption);
      }
    }
  }
}
