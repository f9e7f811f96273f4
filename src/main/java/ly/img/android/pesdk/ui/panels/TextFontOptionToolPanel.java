/*
 * Lets the user choose the font of the selected text layer from two lists: a horizontal option
 * strip and a vertical preview list inside an expandable view. onAttached builds one adapter per
 * list, preselects the font the selected text layer already uses, and sends clicks from both
 * adapters to onItemClick. A click marks the same item in both adapters, stores its font id in the
 * shared text UI state, and, when a text layer is selected, puts that font on the layer's sticker
 * config and refreshes the layer. History entries are recorded against LayerListSettings.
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

import ly.img.android.pesdk.backend.model.config.FontAsset;
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.DataSourceInterface;
import ly.img.android.pesdk.ui.adapter.i_2;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigText;
import ly.img.android.pesdk.ui.model.state.UiStateText;
import ly.img.android.pesdk.ui.panels.item.FontItem;
import ly.img.android.pesdk.ui.widgets.DraggableExpandView;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.VerticalListView;
import ly.img.android.pesdk.utils.SetVisibilityAnimatorListener;

/**
 * Font tool panel.
 */
public class TextFontOptionToolPanel extends AbstractToolPanel implements i_2 {
    /**
     * fontAdapter shows getFontList() in optionList and fontPreviewAdapter shows
     * getFontPreviewList() in bigFontList; onItemClick sets the selection on both so the two lists
     * mark the same font.
     */
    public ItemListAdapter fontAdapter, fontPreviewAdapter;

    public HorizontalListView optionList;
    public DraggableExpandView expandView;
    public VerticalListView bigFontList;

    /**
     * stateText.text receives the chosen font id; TextToolPanel reads that same field as the font
     * id when it creates a new text layer.
     */
    public final UiConfigText textConfig;
    public final UiStateText stateText;

    public final AssetConfig assetConfig;
    public final LayerListSettings layerListSettings;

    @Keep
    public TextFontOptionToolPanel(StateHandler stateHandler) {
        super(stateHandler);

        // The state models are fetched once here, but the views are only assigned in onAttached,
        // so anything that touches a view must run after onAttached.
        stateText = stateHandler.getStateModel(UiStateText.class);
        assetConfig = stateHandler.getSettingsModel(AssetConfig.class);
        textConfig = stateHandler.getSettingsModel(UiConfigText.class);
        layerListSettings = stateHandler.getSettingsModel(LayerListSettings.class);
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.imgly_panel_tool_font;
    }

    @NonNull
    @Override
    public final Class[] getHistorySettings() {
        return new Class[]{LayerListSettings.class};
    }

    @Override
    public final void onAttached(@Nullable final Context context, @NonNull final View view) {
        optionList = view.findViewById(R.id.optionList);
        expandView = view.findViewById(R.id.expandView);
        bigFontList = view.findViewById(R.id.bigFontList);

        // The selection may be null or a non-text layer; the guarded cast then leaves layer null,
        // so nothing is preselected and no scroll happens.
        final AbsLayerSettings layerSettings = layerListSettings.getSelected();
        final TextLayerSettings layer = layerSettings instanceof TextLayerSettings ?
                (TextLayerSettings) layerSettings : null;

        fontPreviewAdapter = new ItemListAdapter();
        fontAdapter = new ItemListAdapter();
        fontAdapter.setItems(textConfig.getFontList());
        fontPreviewAdapter.setItems(textConfig.getFontPreviewList());

        FontItem selectedListItem = null;
        if (layer != null) {
            // search font id from layer
            final FontAsset font = layer.getStickerConfig().getFont();
            // If the layer's font id is not in the font list, selectedListItem stays null and the
            // scroll at the end of onAttached is skipped.
            selectedListItem = textConfig.getFontList().findById(font.getId());
            fontAdapter.setSelectedItem(selectedListItem);
            fontPreviewAdapter.setSelectedItem(selectedListItem);
            // The layer's current text goes into the static FontAsset.currentPreviewText before
            // the adapters are attached to their lists below.
            FontAsset.currentPreviewText = layer.getStickerConfig().getText();
        }

        fontAdapter.itemClickListener = this;
        fontPreviewAdapter.itemClickListener = this;

        // These flags match the orientation of the list each adapter is attached to: the
        // horizontal strip and the vertical preview list.
        fontAdapter.vertical = false;
        fontPreviewAdapter.vertical = true;

        optionList.setAdapter(fontAdapter);
        bigFontList.setAdapter(fontPreviewAdapter);

        if (selectedListItem != null) {
            // The index is taken from the same list fontAdapter displays, so it is a valid
            // position in optionList.
            int selectedPosition = textConfig.getFontList().indexOf(selectedListItem);
            optionList.scrollToPosition(selectedPosition);
        }
    }

    @Override
    public final int onBeforeDetach(@NonNull View view, final boolean cancel) {
        int rv = super.onBeforeDetach(view, cancel);
        // Collapses the preview list whenever the panel leaves; the result of super is passed
        // through unchanged.
        expandView.animateClose();
        return rv;
    }

    @Override
    public final void onDetached() {
        // ignored
    }

    @Override
    public final int getHistoryLevel() {
        return 2;
    }

    @NonNull
    @Override
    public final Animator createShowAnimator(@NonNull final View panelView) {
        final AnimatorSet set = new AnimatorSet();

        // The strip slides up by its own height and the expand view by half of its height while
        // all three fade in over 300 ms; heights are read when the animator is built, so a view
        // not yet measured (height 0) only fades.
        set.playTogether(
                ObjectAnimator.ofFloat(optionList, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(bigFontList, "alpha", 0f, 1f),

                ObjectAnimator.ofFloat(optionList, "translationY", optionList.getHeight(), 0),
                ObjectAnimator.ofFloat(expandView, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(expandView, "translationY", expandView.getHeight() / 2f, 0)
        );
        set.addListener(new SetVisibilityAnimatorListener(optionList, bigFontList));
        set.setDuration(300);
        return set;
    }

    @NonNull
    @Override
    public final Animator createExitAnimator(@NonNull final View panelView) {
        final AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(panelView, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(panelView, "translationY", 0f, optionList.getHeight())
        );
        set.addListener(new SetVisibilityAnimatorListener(panelView));
        set.setDuration(300);
        return set;
    }

    @Override
    public final void onItemClick(@NonNull DataSourceInterface item) {
        // The cast relies on both adapters holding FontItem entries; any other item type would
        // throw ClassCastException.
        final FontItem fontItem = (FontItem) item;

        // Collapsing first means a pick made in the big preview list also closes it.
        expandView.animateClose();

        fontAdapter.setSelectedItem(fontItem);
        fontPreviewAdapter.setSelectedItem(fontItem);

        // Scrolls the strip so the chosen font is visible even when it was picked in the preview
        // list.
        optionList.scrollToEntity(fontItem);

        final String fontId = fontItem.getId();
        // The id is stored even when no text layer is selected, so a text layer created later
        // starts with this font.
        stateText.text = fontId;

        final AbsLayerSettings layerSettings = layerListSettings.getSelected();
        final TextLayerSettings layer = layerSettings instanceof TextLayerSettings ?
                (TextLayerSettings) layerSettings : null;

        if (layer != null) {
            // getData resolves the item against the font asset map to get the FontAsset set on the
            // sticker.
            final FontAsset font = fontItem.getData(assetConfig.getAssetMap(FontAsset.class));
            layer.getStickerConfig().setFont(font);
            layer.refreshConfig();
        }
    }
}
