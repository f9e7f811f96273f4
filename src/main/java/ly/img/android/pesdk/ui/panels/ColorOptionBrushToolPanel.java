/*
 * Connects the color picker panel to the brush: the picked color goes into BrushSettings and is
 * read back from there, and the offered colors come from UiConfigBrush's brush color list.
 */
package ly.img.android.pesdk.ui.panels;

import androidx.annotation.Keep;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.model.state.BrushSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiConfigBrush;

/**
 * Brush specific implementation for the {@link ColorOptionToolPanel}
 */
public class ColorOptionBrushToolPanel extends ColorOptionToolPanel
{
    public final BrushSettings brushSettings;
    public final UiConfigBrush uiConfig;

    @Keep
    public ColorOptionBrushToolPanel(final StateHandler stateHandler)
    {
        super(stateHandler);
        brushSettings = stateHandler.getSettingsModel(BrushSettings.class);
        uiConfig = stateHandler.getSettingsModel(UiConfigBrush.class);
    }

    @Override
    public final void setColor(int color)
    {
        // Writes straight into BrushSettings, the same value BrushToolPanel.updateColorOptions
        // copies onto its color option.
        brushSettings.setBrushColor(color);
    }

    @Override
    public final int getColor()
    {
        return brushSettings.getBrushColor();
    }

    @Override
    public final int getHistoryLevel()
    {
        return -1;
    }

    @Override
    public final ArrayList getColorList()
    {
        return uiConfig.getBrushColorList();
    }
}
