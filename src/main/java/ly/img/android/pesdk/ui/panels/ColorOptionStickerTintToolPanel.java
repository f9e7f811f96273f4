/*
 * Color picker for the solid color of the sprite layer settings in d: getColor reads it, setColor
 * writes it. When d is null, getColor returns 0 and setColor changes nothing.
 */
package ly.img.android.pesdk.ui.panels;

import androidx.annotation.Keep;

import ly.img.android.pesdk.backend.model.state.layer.SpriteLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

@SuppressWarnings("unused")
public class ColorOptionStickerTintToolPanel extends d0_2
{
    @Keep
    public ColorOptionStickerTintToolPanel(final StateHandler stateHandler)
    {
        super(stateHandler);
    }

    @Override
    public final int getColor()
    {
        // Copied to a local so the null check and the call use the same reference.
        final SpriteLayerSettings sticker = d;
        return sticker != null ? sticker.getSolidColor() : 0;
    }

    @Override
    public final void setColor(int color)
    {
        final SpriteLayerSettings sticker = d;
        if (sticker != null)
        {
            sticker.setSolidColor(color);
        }
    }
}
