/*
 * Handles the result of an image pick started for a sticker panel. A successful image URI becomes
 * a temporary sticker asset, which is registered and added to the user's personal sticker list.
 * Any other successful result shows a toast instead.
 */
package ly.img.android.pesdk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.symero.planyourgramScheduler.R;

import editor.img.android.SdkContext;
import editor.img.android.SourceType;
import ly.img.android.pesdk.backend.layer.StateCallbackRunnable;
import ly.img.android.pesdk.backend.model.config.AbstractAsset;
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiConfigSticker;
import ly.img.android.pesdk.ui.panels.AbstractToolPanel;
import ly.img.android.pesdk.ui.panels.StickerPanelHolder;
import ly.img.android.pesdk.ui.panels.item.ImageStickerItem;
import ly.img.android.pesdk.utils.GroupedTask;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Runs the picked-image result off the main thread and returns to the main thread only for the
 * final panel callback or the toast.
 */
public final class ActivityResultTask extends GroupedTask {

    /**
     * The panel that started the pick; its tool panel supplies the state handler and receives the
     * main-thread callback.
     */
    public final StickerPanelHolder panel;
    public final int resultCode;
    public final Intent data;

    public ActivityResultTask(StickerPanelHolder panel, int resultCode, Intent data) {
        super("onActivityResult");
        this.panel = panel;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final void run() {
        AbstractToolPanel toolPanel = panel.toolPanel;
        // Any other result code, such as a cancelled pick, ends the task with no callback and no
        // message.
        if (resultCode == Activity.RESULT_OK) {
            if (SourceType.detectTypeSafe(data.getData()) == SourceType.IMAGE) {
                ImageStickerAsset asset = ImageStickerAsset.createTemporaryStickerAsset(data.getData());
                StateHandler stateHandler = toolPanel.getStateHandler();
                // The asset goes into AssetConfig first, and then an item built from it joins the
                // personal sticker list; both steps run on this worker thread.
                stateHandler.get(AssetConfig.class).addAsset(new AbstractAsset[]{asset});
                stateHandler.get(UiConfigSticker.class)
                        .addToPersonalStickerList(ImageStickerItem.createFromAsset(asset));
                // Hands the tool panel and the new asset to a StateCallbackRunnable that runs on
                // the main thread.
                ThreadUtils.runOnMainThread(new StateCallbackRunnable(14, toolPanel, asset));
            } else {
                // A URI whose detected type is not an image adds nothing to the state and only
                // shows a long toast through the SDK context.
                ThreadUtils.runOnMainThread(() -> Toast.makeText(SdkContext.getContext(), R.string.imgly_unknown_source_from_gallery, Toast.LENGTH_LONG).show());
            }
        }
    }
}
