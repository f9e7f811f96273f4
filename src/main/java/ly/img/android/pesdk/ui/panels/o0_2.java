/*
 * Handles item clicks for OverlayToolPanel: kind 0 reacts to the overlay list, and any other kind
 * reacts to the blend-mode list. An overlay click resolves the asset and picks a blend mode. It
 * then writes the asset and its default intensity into OverlaySettings, marks the preview dirty,
 * and syncs both lists, the slider and control visibility. A blend-mode click only sets the mode,
 * scrolls to it and marks the preview dirty.
 */
package ly.img.android.pesdk.ui.panels;

import android.widget.Toast;

import ly.img.android.pesdk.backend.model.config.OverlayAsset;
import ly.img.android.pesdk.backend.model.constant.BlendMode;
import ly.img.android.pesdk.backend.model.state.OverlaySettings;
import ly.img.android.pesdk.ui.adapter.DataSourceInterface;
import ly.img.android.pesdk.ui.adapter.i_2;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.ui.panels.item.AbstractItem;
import ly.img.android.pesdk.ui.panels.item.BlendModeItem;
import ly.img.android.pesdk.ui.panels.item.OverlayItem;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;
import kotlin.jvm.internal.Intrinsics;

public final class o0_2 implements i_2 {
    /**
     * 0 selects the overlay-list handler. Every other value selects the blend-mode handler.
     */
    public final int b;
    /**
     * The panel whose settings, adapters and views both handlers read and write.
     */
    public final OverlayToolPanel c;

    public o0_2(OverlayToolPanel panel, int kind) {
        this.b = kind;
        this.c = panel;
    }

    @Override
    public final void onItemClick(DataSourceInterface dataSourceInterface) {
        switch (this.b) {
            case 0:
                OverlayToolPanel overlayToolPanel = this.c;
                // Fails at once if the captured panel is null, before any settings are touched.
                Intrinsics.checkNotNullParameter(overlayToolPanel, "this$0");
                // Clicks on items that are not OverlayItem are ignored.
                if (dataSourceInterface instanceof OverlayItem) {
                    AbstractIdItem overlayItem = (OverlayItem) dataSourceInterface;
                    Intrinsics.checkNotNullParameter(overlayItem, "entity");
                    // The item resolves its OverlayAsset through the panel's asset config map. It
                    // may yield null.
                    OverlayAsset overlayAsset = overlayItem.getData(overlayToolPanel.assetConfig.getAssetMap(OverlayAsset.class));
                    boolean isNoneOverlay = true;
                    // With no asset, a toast shows the item id and nothing in OverlaySettings
                    // changes.
                    if (overlayAsset == null) {
                        Toast.makeText(editor.img.android.SdkContext.context, "Missing asset data for " + overlayItem.getId(), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The "imgly_overlay_none" item leaves the blend mode as it is.
                    if (!Intrinsics.areEqual("imgly_overlay_none", overlayItem.getId())) {
                        // Tapping the overlay that is already active advances the blend-mode
                        // selection instead of resetting it.
                        if (Intrinsics.areEqual(overlayAsset.getId(), overlayToolPanel.overlaySettings.getOverlayAsset().getId())) {
                            ItemListAdapter blendModeAdapter = overlayToolPanel.blendModeAdapter;
                            if (blendModeAdapter != null) {
                                int selectedPosition = blendModeAdapter.getSelectedPosition();
                                // Example: with 5 blend modes and position 4 selected, nextPosition is 5, so
                                // selectedPosition becomes -1 and item 0 is picked.
                                int nextPosition = selectedPosition + 1;
                                // wrap around to the first blend mode after the last one
                                if (nextPosition >= blendModeAdapter.getItemCount()) {
                                    selectedPosition = -1;
                                }
                                AbstractItem item = blendModeAdapter.getItem(selectedPosition + 1);
                                // If the item at the next position is not a BlendModeItem, the
                                // blend mode stays unchanged.
                                BlendModeItem blendModeItem = item instanceof BlendModeItem ? (BlendModeItem) item : null;
                                if (blendModeItem != null) {
                                    OverlaySettings overlaySettings = overlayToolPanel.overlaySettings;
                                    BlendMode blendMode = blendModeItem.getMode();
                                    Intrinsics.checkNotNullExpressionValue(blendMode, "blendModeItem.mode");
                                    overlaySettings.setBlendMode(blendMode);
                                }
                            }
                        } else {
                            // A different overlay starts with the blend mode its asset declares.
                            overlayToolPanel.overlaySettings.setBlendMode(overlayAsset.getBlendMode());
                        }
                    }
                    OverlaySettings overlaySettings2 = overlayToolPanel.overlaySettings;
                    // The asset and its default intensity are stored for every resolved item,
                    // including none, so any slider change is overwritten.
                    overlaySettings2.setOverlayAsset(overlayAsset);
                    overlaySettings2.setIntensity(overlayAsset.getIntensity());
                    overlaySettings2.callPreviewDirty();
                    HorizontalListView horizontalListView = overlayToolPanel.optionListView;
                    if (horizontalListView != null) {
                        horizontalListView.scrollToEntityWithOptions(dataSourceInterface, false, true);
                    }
                    HorizontalListView horizontalListView2 = overlayToolPanel.blendModeListView;
                    ItemListAdapter blendAdapter = overlayToolPanel.blendModeAdapter;
                    if (horizontalListView2 != null && blendAdapter != null) {
                        // The first BlendModeItem whose mode equals the stored mode is selected.
                        // If none matches, null goes to setSelectedItem.
                        Iterable blendModeList = overlayToolPanel.uiConfigOverlay.getBlendModeList();
                        Intrinsics.checkNotNullExpressionValue(blendModeList, "uiConfigOverlay.blendModeList");
                        Object selectedBlendMode = null;
                        for (Object blendModeEntry : blendModeList) {
                            if (((BlendModeItem) blendModeEntry).getMode() == overlaySettings2.getBlendMode()) {
                                selectedBlendMode = blendModeEntry;
                                break;
                            }
                        }
                        blendAdapter.setSelectedItem((DataSourceInterface) selectedBlendMode);
                        horizontalListView2.startScrollToPosition(blendAdapter.getSelectedPosition(), true);
                    }
                    SeekSlider seekSlider = overlayToolPanel.seekSlider;
                    if (seekSlider != null) {
                        // The slider is set to the asset's intensity stored just above.
                        seekSlider.setValue(overlaySettings2.getIntensity());
                    }
                    if (!Intrinsics.areEqual("imgly_overlay_none", overlayItem.getId())) {
                        isNoneOverlay = false;
                    }
                    // Selecting "none" hides the intensity and blend controls; any other overlay
                    // shows them and starts the panel's 2000 ms timer.
                    if (isNoneOverlay) {
                        overlayToolPanel.setBlendModeListVisible(false);
                        overlayToolPanel.setSliderVisible(false, false);
                        return;
                    }
                    overlayToolPanel.setBlendModeListVisible(true);
                    overlayToolPanel.setSliderVisible(true, false);
                    overlayToolPanel.timer.startTimeout(2000);
                    return;
                }
                return;
            // Any kind other than 0 lands here.
            default:
                OverlayToolPanel overlayToolPanel2 = this.c;
                Intrinsics.checkNotNullParameter(overlayToolPanel2, "this$0");
                // Clicks on items that are not BlendModeItem are ignored.
                if (dataSourceInterface instanceof BlendModeItem) {
                    BlendMode pickedBlendMode = ((BlendModeItem) dataSourceInterface).getMode();
                    Intrinsics.checkNotNullExpressionValue(pickedBlendMode, "entity.mode");
                    OverlaySettings overlaySettings3 = overlayToolPanel2.overlaySettings;
                    // Only the blend mode changes here. Overlay, intensity, slider and visibility
                    // are left as they are.
                    overlaySettings3.setBlendMode(pickedBlendMode);
                    HorizontalListView horizontalListView3 = overlayToolPanel2.blendModeListView;
                    if (horizontalListView3 != null) {
                        horizontalListView3.scrollToEntityWithOptions(dataSourceInterface, false, true);
                    }
                    overlaySettings3.callPreviewDirty();
                    return;
                }
                return;
        }
    }
}
