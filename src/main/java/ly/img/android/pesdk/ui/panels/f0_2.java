/*
 * Base for colour option panels that work on the selected text layer. The constructor fetches the
 * text UI config, the text UI state and the layer list settings from the state handler, and the
 * first two are returned unchanged by their getters. preAttach caches the selected layer, and
 * onDetached clears it. History is tied to the layer list settings at level -2.
 */
package ly.img.android.pesdk.ui.panels;

import android.content.Context;
import android.view.View;

import com.symero.planyourgramScheduler.IterableUtils;
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiConfigText;
import ly.img.android.pesdk.ui.model.state.UiStateText;
import kotlin.jvm.internal.Intrinsics;

public abstract class f0_2  extends ColorOptionToolPanel {
    private final LayerListSettings layerListSettings;
    private final UiConfigText textConfig;
    private final UiStateText uiStateText;
    /**
     * Null before the first preAttach, after onDetached, and whenever the selected layer is not a
     * TextLayerSettings.
     */
    private TextLayerSettings currentTextLayerSettings;

    public f0_2(StateHandler stateHandler) {
        super(stateHandler);
        // The null check runs after super(stateHandler) because Java requires the super call
        // first, so the parent constructor sees the argument before it is checked.
        Intrinsics.checkNotNullParameter(stateHandler, "stateHandler");
        this.textConfig = (UiConfigText)IterableUtils.requireState(UiConfigText.class, stateHandler, "stateHandler[UiConfigText::class]");
        this.uiStateText = (UiStateText)IterableUtils.requireState(UiStateText.class, stateHandler, "stateHandler[UiStateText::class]");
        this.layerListSettings = (LayerListSettings)IterableUtils.requireState(LayerListSettings.class, stateHandler, "stateHandler[LayerListSettings::class]");
    }

    /**
     * Callers must handle null here, because the field is only set while the panel sits between
     * preAttach and onDetached with a text layer selected.
     */
    public final TextLayerSettings getCurrentTextLayerSettings() {
        return this.currentTextLayerSettings;
    }

    @Override
    public Class<? extends Settings<?>>[] getHistorySettings() {
        // A fresh one-element array is returned on each call, so changes a caller makes to it
        // don't reach later callers.
        return new Class[]{LayerListSettings.class};
    }

    public final UiConfigText getTextConfig() {
        return this.textConfig;
    }

    public final UiStateText getUiStateText() {
        return this.uiStateText;
    }

    @Override
    public void onDetached() {
        super.onDetached();
        // Clearing the field after the parent's detach work means a reused panel cannot act on the
        // layer it held before.
        this.currentTextLayerSettings = null;
    }

    @Override
    public void preAttach(Context context, View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.preAttach(context, view);
        // The selection is read anew on every preAttach, so a panel reattached after the selection
        // changed picks up the new layer.
        AbsLayerSettings selected = this.layerListSettings.getSelected();
        // Only a text layer is kept as the current selection.
        this.currentTextLayerSettings = selected instanceof TextLayerSettings ? (TextLayerSettings)selected : null;
    }

    @Override
    public int getHistoryLevel() {
        return -2;
    }
}
