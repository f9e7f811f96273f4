/*
 * Maps each TextMaskType ordinal to a case number for switches, with masked set to 1 and noMask to
 * 2. The array is sized to all the constants, so any other constant reads as the default 0.
 */
package ly.img.android.pesdk.backend.text_design.layout;

public abstract class TextMaskTypeSwitchMap {
    public static final int[] $SwitchMap$ly$img$android$pesdk$backend$text_design$layout$TextDesignBlocks$TextMaskType;

    static {
        int[] mapping = new int[TextDesignBlocks.TextMaskType.values().length];
        mapping[TextDesignBlocks.TextMaskType.masked.ordinal()] = 1;
        mapping[TextDesignBlocks.TextMaskType.noMask.ordinal()] = 2;
        $SwitchMap$ly$img$android$pesdk$backend$text_design$layout$TextDesignBlocks$TextMaskType = mapping;
    }
}
