/*
 * Base for colour option panels that work on the selected sticker layer. At construction it
 * fetches the layer list settings and the sticker UI config from the state handler. It offers the
 * config's sticker colour list as the colours to show and ties history to the layer list settings
 * at level -2. preAttach caches the selected layer if it is an image sticker and onDetached clears
 * it, so d is null outside that span or when another kind of layer is selected.
 */
package ly.img.android.pesdk.ui.panels;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import com.symero.planyourgramScheduler.IterableUtils;
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiConfigSticker;
import kotlin.jvm.internal.Intrinsics;

public abstract class d0_2 extends ColorOptionToolPanel {
    public final LayerListSettings b;
    public final UiConfigSticker c;
    public ImageStickerLayerSettings d;

    public d0_2(StateHandler stateHandler) {
        super(stateHandler);
        // The null check runs after super(stateHandler) because Java requires the super call
        // first, so the parent constructor receives the argument before it is checked.
        Intrinsics.checkNotNullParameter(stateHandler, "stateHandler");
        this.b = (LayerListSettings)IterableUtils.requireState(LayerListSettings.class, stateHandler, "stateHandler[LayerListSettings::class]");
        this.c = (UiConfigSticker)IterableUtils.requireState(UiConfigSticker.class, stateHandler, "stateHandler[UiConfigSticker::class]");
    }

    @Override
    public final ArrayList getColorList() {
        // The list is read from the config on each call; this class keeps no copy.
        return this.c.getStickerColorList();
    }

    @Override
    public final Class[] getHistorySettings() {
        // A new one-element array is built on every call, so changes a caller makes to it don't
        // affect later calls.
        return new Class[]{LayerListSettings.class};
    }

    @Override
    public final void onDetached() {
        // Clearing d means a panel reused after detaching reads a fresh selection at its next
        // preAttach instead of keeping the old layer.
        super.onDetached();
        this.d = null;
    }

    @Override
    public final void preAttach(Context context, View view) {
        AbsLayerSettings selected;
        Intrinsics.checkNotNullParameter(view, "view");
        super.preAttach(context, view);
        // Only an image sticker layer is kept as the current selection.
        this.d = (selected = this.b.getSelected()) instanceof ImageStickerLayerSettings ? (ImageStickerLayerSettings)selected : null;
    }

    @Override
    public final int getHistoryLevel() {
        return -2;
    }
}
