/*
 * Stand-in for the photo editor SDK's entry point (the SDK is not served by any registry): init gives
 * SdkContext the application's context, then loads the photo editor's licence from the named asset
 * through LicenseManager, which refuses it (no asset: a toast and AuthorizationException; a licence
 * text: no vendor key, so never valid). A refused licence leaves the product unlicensed. Before that it registers
 * the core UI module's main menu panel (the SDK's generated registry, in no file, does so), the panel the editor's
 * tool stack starts with, and loads the tool modules' registrars in the build (the adjustment, focus, frame, filter, text, brush and sprite duration panels
 * with their titles), as that registry does.
 */
package ly.img.android;

import android.app.Application;

import app.jalmeria.AdjustmentToolRegistry;
import app.jalmeria.BrushToolRegistry;
import app.jalmeria.FilterToolRegistrar;
import app.jalmeria.FocusToolRegistrar;
import app.jalmeria.FrameToolRegistrar;
import app.jalmeria.OverlayToolRegistrar;
import app.jalmeria.SpriteDurationToolRegistrar;
import app.jalmeria.StickerToolRegistrar;
import app.jalmeria.TextDesignToolRegistrar;
import app.jalmeria.TextToolRegistrar;
import editor.img.android.LicenseManager;
import editor.img.android.SdkContext;
import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.MenuToolPanel;

public final class PESDK {
    private PESDK() {
    }

    public static void init(Application application, String licensePath) {
        SdkContext.context = application;
        UiState.panelConfigMap.addOrReplace(new PanelData(MenuToolPanel.TOOL_ID, MenuToolPanel.class));
        int registered = AdjustmentToolRegistry.INIT_TRIGGER + FocusToolRegistrar.INIT + FrameToolRegistrar.INIT
                + FilterToolRegistrar.INIT + TextToolRegistrar.INIT + BrushToolRegistry.INIT_TRIGGER
                + SpriteDurationToolRegistrar.INIT + OverlayToolRegistrar.INIT + StickerToolRegistrar.INIT
                + TextDesignToolRegistrar.INIT;
        LicenseManager.currentPesdkLicense =
                LicenseManager.loadLicense(LicenseManager.UNSET_ID, licensePath, LicenseManager.pesdkLicense);
    }
}
