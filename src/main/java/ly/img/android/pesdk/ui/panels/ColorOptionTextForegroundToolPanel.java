/*
 * Color picker for a text layer's text color. Options come from the text config's text color list.
 * getColor reads the color of the current layer's sticker config, or 0 if there is none, and
 * setColor stores the value in the UI text state and the layer's config, then calls refreshConfig.
 */
package ly.img.android.pesdk.ui.panels;

import androidx.annotation.Keep;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.model.config.TextStickerConfig;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

@SuppressWarnings("unused")
public class ColorOptionTextForegroundToolPanel extends f0_2
{
    @Keep
    public ColorOptionTextForegroundToolPanel(final StateHandler stateHandler)
    {
        super(stateHandler);
    }

    @Override
    public final ArrayList getColorList()
    {
        return getTextConfig().getTextColorList();
    }

    @Override
    public final int getColor()
    {
        final TextLayerSettings textLayerSettings = getCurrentTextLayerSettings();
        final int result;
        // Returns 0 when no text layer is current or its sticker config is null.
        if (textLayerSettings == null)
        {
            result = 0;
        }
        else
        {
            final TextStickerConfig config = textLayerSettings.getStickerConfig();
            result = config != null ? config.getColor() : 0;
        }
        return result;
    }

    @Override
    public final void setColor(int color)
    {
        getUiStateText().fontSize = color;
        TextLayerSettings textLayerSettings = getCurrentTextLayerSettings();
        // Without a current text layer, only the UI text state above is changed.
        if (textLayerSettings != null)
        {
            textLayerSettings.getStickerConfig().setColor(color);
            textLayerSettings.refreshConfig();
        }
    }
}
