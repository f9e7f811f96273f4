/*
 * Color picker for a text layer's background. Choices come from the text config's background color
 * list. getColor reads the background color from the current text layer's sticker config, and
 * setColor writes the color into both the UI text state and that layer.
 */
package ly.img.android.pesdk.ui.panels;

import androidx.annotation.Keep;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.model.config.TextStickerConfig;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.panels.item.ColorItem;

@Keep
@SuppressWarnings("unused")
public class ColorOptionTextBackgroundToolPanel extends f0_2
{

    @SuppressWarnings("WeakerAccess")
    public static final String TOOL_ID = "imgly_tool_text_background_color";

    public static final e0_2 Companion = new e0_2();

    @Keep
    public ColorOptionTextBackgroundToolPanel(final StateHandler stateHandler)
    {
        super(stateHandler);
    }

    @Override
    public ArrayList<ColorItem> getColorList()
    {
        return getTextConfig().getTextBackgroundColorList();
    }

    @Override
    public int getColor()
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
            result = config != null ? config.getBackgroundColor() : 0;
        }
        return result;
    }

    @Override
    public void setColor(int color)
    {
        // The UI text state takes the color even when there is no current layer, so only this line
        // runs in that case.
        getUiStateText().color = color;
        TextLayerSettings textLayerSettings = getCurrentTextLayerSettings();
        if (textLayerSettings != null)
        {
            textLayerSettings.getStickerConfig().setBackgroundColor(color);
            // Called after the sticker config has been changed in place, so the layer sees the new
            // background color.
            textLayerSettings.refreshConfig();
        }
    }
}
