/*
 * Holds two lookup tables that turn enum ordinals into small case numbers, one for
 * StickerOptionsSeekBarMode and one for ImageStickerAsset.OPTION_MODE. Both are filled once in the
 * static initializer.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.config.ImageStickerAsset;
import ly.img.android.pesdk.ui.model.constants.StickerOptionsSeekBarMode;

public abstract class p0_2 {
    /**
     * Indexed by ordinal. CONTRAST through NONE map to 1–5, and any constant not listed keeps 0.
     */
    public static final int[] $SwitchMap$ly$img$android$pesdk$ui$model$constants$StickerOptionsSeekBarMode;
    /**
     * COLORIZED_STICKER, SOLID_STICKER, NO_OPTIONS and ADJUSTMENT_OPTIONS map to 1–4, and others
     * stay 0.
     */
    public static final int[] $SwitchMap$ly$img$android$pesdk$backend$model$config$ImageStickerAsset$OPTION_MODE;

    static {
        // Sizing by values().length keeps every ordinal a valid index.
        int[] seekBarModes = new int[StickerOptionsSeekBarMode.values().length];
        seekBarModes[StickerOptionsSeekBarMode.CONTRAST.ordinal()] = 1;
        seekBarModes[StickerOptionsSeekBarMode.BRIGHTNESS.ordinal()] = 2;
        seekBarModes[StickerOptionsSeekBarMode.SATURATION.ordinal()] = 3;
        seekBarModes[StickerOptionsSeekBarMode.OPACITY.ordinal()] = 4;
        seekBarModes[StickerOptionsSeekBarMode.NONE.ordinal()] = 5;
        $SwitchMap$ly$img$android$pesdk$ui$model$constants$StickerOptionsSeekBarMode = seekBarModes;
        int[] optionModes = new int[ImageStickerAsset.OPTION_MODE.values().length];
        optionModes[ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER.ordinal()] = 1;
        optionModes[ImageStickerAsset.OPTION_MODE.SOLID_STICKER.ordinal()] = 2;
        optionModes[ImageStickerAsset.OPTION_MODE.NO_OPTIONS.ordinal()] = 3;
        optionModes[ImageStickerAsset.OPTION_MODE.ADJUSTMENT_OPTIONS.ordinal()] = 4;
        $SwitchMap$ly$img$android$pesdk$backend$model$config$ImageStickerAsset$OPTION_MODE = optionModes;
    }
}
