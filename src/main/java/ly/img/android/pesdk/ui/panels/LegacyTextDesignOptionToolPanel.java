/*
 * Shows a horizontal list of text designs and, when the layout has one, a second row of quick
 * option toggles for the text design layer selected in the layer list. onAttached wires both lists
 * to adapters, caches the selected text design layer, highlights its design through setSelection
 * and syncs the invert toggle. refresh repeats the caching and highlighting when the selection
 * changes. updateUndoRedoOptions and updateLayerOrderOptions enable quick toggles from the history
 * and the layer order, then pass each toggle to markItemDirty on the quick adapter. Undo history
 * for this panel covers LayerListSettings only.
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

import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigTextDesign;
import ly.img.android.pesdk.ui.model.state.UiStateTextDesign;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk.ui.panels.item.TextDesignInvertOption;
import ly.img.android.pesdk.ui.panels.item.TextDesignItem;
import ly.img.android.pesdk.ui.panels.item.ToggleOption;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.utils.DataSourceArrayList;
import ly.img.android.pesdk.utils.SetVisibilityAnimatorListener;

public class LegacyTextDesignOptionToolPanel extends AbstractToolPanel {
    /**
     * Stores the settings of the {@link LayerListSettings}.
     */
    public final LayerListSettings layerSettings = getStateHandler().getSettingsModel(LayerListSettings.class);
    /**
     * Stores the settings of the {@link UiConfigTextDesign}.
     */
    public final UiConfigTextDesign uiConfig = getStateHandler().getSettingsModel(UiConfigTextDesign.class);
    /**
     * The options that are currently supported in this panel
     */
    public DataSourceArrayList quickOptions;
    /**
     * Stores the settings of the {@link AssetConfig}.
     */
    public final AssetConfig assetConfig = getStateHandler().getSettingsModel(AssetConfig.class);
    /**
     * Stores the state of the text design tool.
     */
    public final UiStateTextDesign uiState = getStateHandler().getStateModel(UiStateTextDesign.class);
    /**
     * List of available text design items
     *
     * @see DataSourceIdItemList
     */
    public DataSourceIdItemList textDesignList;
    /**
     * The item list adapter that is used to set the available textDesigns
     *
     * @see #textDesignList
     */
    public ItemListAdapter optionAdapter;
    /**
     * The Option list view shows textDesigns as option
     *
     * @see #optionAdapter
     */
    public HorizontalListView optionList;
    /**
     * Is used to show the currently supported options as 'quick'options
     */
    public HorizontalListView quickOptionList;
    /**
     * Adapter for the quick option row. It is created in onAttached only when the layout contains
     * quickOptionList, in the same block that fills quickOptions, so the update methods, which
     * check quickOptions first, find it set.
     */
    public ItemListAdapter quickAdapter;
    /**
     * Last text design layer seen as selected. onAttached and refresh write it only when the
     * selected layer is a text design, and nothing clears it, so it can outlive a selection change
     * to another layer type. It is null until such a layer has been seen.
     */
    public TextDesignLayerSettings textDesignSettings;

    /**
     * Created via reflection.
     *
     * @param stateHandler the state handler for this panel
     */
    @Keep
    public LegacyTextDesignOptionToolPanel(StateHandler stateHandler) {
        super(stateHandler);
    }

    /**
     * Returns the selected layer if it is a text design layer.
     *
     * @return {@code null} if no text design layer is selected
     */
    public final TextDesignLayerSettings getSelectedTextLayer() {
        // Works through instanceof, which is also false for a null selection, so both no selection
        // and a layer of another type yield null.
        final AbsLayerSettings layerSettings = this.layerSettings.getSelected();
        if (layerSettings instanceof TextDesignLayerSettings) {
            return ((TextDesignLayerSettings) layerSettings);
        }
        return null;
    }

    @Override
    public final void onAttached(Context context, View panelView) {
        // Must run before setSelection below, which looks up the selected design in this list.
        textDesignList = uiConfig.getTextDesignList();

        optionList = panelView.findViewById(R.id.optionList);
        quickOptionList = panelView.findViewById(R.id.quickOptionList);

        optionAdapter = new ItemListAdapter();
        optionAdapter.setItems(textDesignList);
        optionAdapter.itemClickListener = new TextDesignOptionClickListener(this, 1);

        AbsLayerSettings textDesignToReplace = layerSettings.getSelected();
        if (textDesignToReplace instanceof TextDesignLayerSettings) {
            textDesignSettings = (TextDesignLayerSettings) textDesignToReplace;
        }
        // Highlights the design of the cached layer and scrolls to it. It depends on optionAdapter
        // and textDesignList being created above, and it does nothing when no text design layer is
        // selected.
        setSelection();

        // The quick option row is optional in the layout. Without it, quickOptions and
        // quickAdapter stay null and both update methods do nothing.
        if (quickOptionList != null) {
            quickOptions = uiConfig.getQuickOptionList();
            quickAdapter = new ItemListAdapter();
            quickAdapter.setItems(quickOptions);
            quickAdapter.itemClickListener = new TextDesignOptionClickListener(this, 0);
            quickOptionList.setAdapter(quickAdapter);

            // The invert toggle has to reflect the current layer before the list is shown. This
            // step is skipped when no text design layer was selected on attach.
            for (OptionItem item : (DataSourceArrayList<OptionItem>) quickOptions) {
                if (item instanceof TextDesignInvertOption && textDesignSettings != null) {
                    ((TextDesignInvertOption) item).setInvertedState(textDesignSettings.isInverted());
                }
            }
        }

        if (optionList != null) {
            optionList.setAdapter(optionAdapter);
        }
    }

    @Override
    public final int onBeforeDetach(View panelView, boolean blockAnimation) {
        // Leaves edit mode on the selected text design layer before the panel goes away; other
        // layer types are left untouched.
        AbsLayerSettings selectedTextLayer = getSelectedTextLayer();
        if (selectedTextLayer != null) {
            selectedTextLayer.setInEditMode(false);
        }
        return super.onBeforeDetach(panelView, blockAnimation);
    }

    @Override
    public final void onDetached() {

    }

    @Override
    public final Class[] getHistorySettings() {
        // Names LayerListSettings as the settings whose changes this panel records in the undo
        // history.
        return new Class[]{LayerListSettings.class};
    }

    @Override
    public final Animator createShowAnimator(View panelView) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Both lists fade in from transparent and slide up from an offset equal to their own
        // current height, with all four animations running together over 300 ms.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(optionList, "alpha", 0, 1),
                ObjectAnimator.ofFloat(quickOptionList, "alpha", 0, 1),
                ObjectAnimator.ofFloat(optionList, "translationY", optionList.getHeight(), 0),
                ObjectAnimator.ofFloat(quickOptionList, "translationY", quickOptionList.getHeight(), 0)
        );
        animatorSet.addListener(new SetVisibilityAnimatorListener(optionList, quickOptionList));
        animatorSet.setDuration(300);
        return animatorSet;
    }

    @Override
    public final Animator createExitAnimator(View panelView) {
        AnimatorSet animatorSet = new AnimatorSet();
        // The whole panel fades out and slides down by the height of optionList, not by its own
        // height.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(panelView, "alpha", 1, 0),
                ObjectAnimator.ofFloat(panelView, "translationY", 0, optionList.getHeight())
        );
        animatorSet.addListener(new SetVisibilityAnimatorListener(panelView));
        animatorSet.setDuration(300);

        return animatorSet;
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.imgly_panel_tool_text_design_option;
    }

    public final void updateUndoRedoOptions(HistoryState historyState) {
        if (quickOptions != null) {
            for (OptionItem optionItem : (ArrayList<OptionItem>) quickOptions) {
                if (optionItem instanceof ToggleOption) {
                    ToggleOption toggleOption = ((ToggleOption) optionItem);
                    // Id 3 follows hasUndoState(1) and id 4 follows hasRedoState(1). For example,
                    // with one undo step and nothing to redo, id 3 becomes enabled and id 4
                    // disabled; each side of the expression applies only to its own id.
                    if (toggleOption.getId() == 4 || toggleOption.getId() == 3) {
                        toggleOption.setEnabled((toggleOption.getId() == 4 && historyState.hasRedoState(1)) || (toggleOption.getId() == 3 && historyState.hasUndoState(1)));
                    }
                    // Every ToggleOption is passed to markItemDirty, including those whose state
                    // was not changed above.
                    quickAdapter.markItemDirty(toggleOption);
                }
            }
        }
    }

    public final void updateLayerOrderOptions() {
        if (quickOptions != null) {

            for (OptionItem optionItem : (ArrayList<OptionItem>) quickOptions) {
                if (optionItem instanceof ToggleOption) {
                    ToggleOption toggleOption = ((ToggleOption) optionItem);
                    if (toggleOption.getId() == 1) {
                        // The toggle with id 1 is disabled once the selected layer is already at
                        // the top of the layer list, and enabled otherwise.
                        toggleOption.setEnabled(!layerSettings.isLayerAtTop(layerSettings.getSelected()));
                    }
                    quickAdapter.markItemDirty(toggleOption);
                }
            }
        }
    }

    public final void setSelection() {
        if (textDesignSettings != null) {
            // Designs are matched by their config id without the version part, and the matching
            // list item is then selected and scrolled into view.
            String id = textDesignSettings.getStickerConfig().getIdWithoutVersion();
            TextDesignItem selected = (TextDesignItem) textDesignList.findById(id);
            optionAdapter.setSelectedItem(selected);
            optionList.scrollToEntity(selected);
        }
    }

    @Override
    public final void refresh() {
        AbsLayerSettings selectedTextLayer = layerSettings.getSelected();
        // A selection that is not a text design leaves the cached layer and the highlighted item
        // as they were.
        if (selectedTextLayer instanceof TextDesignLayerSettings) {
            textDesignSettings = (TextDesignLayerSettings) selectedTextLayer;
            setSelection();
        }
    }
}
