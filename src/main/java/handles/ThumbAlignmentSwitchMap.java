/*
 * Maps each thumb alignment's ordinal to a case number, CENTER 1 and BOTTOM 2; the slot of any
 * other constant stays 0, as a new int array starts zeroed.
 */
package handles;

import ly.img.android.pesdk.ui.layer.ArrowThumbUIElement$THUMB_ALIGNMENT;

public abstract class ThumbAlignmentSwitchMap {
    public static final int[] $SwitchMap$ly$img$android$pesdk$ui$layer$ArrowThumbUIElement$THUMB_ALIGNMENT;

    static {
        int[] map = new int[ArrowThumbUIElement$THUMB_ALIGNMENT.values().length];
        map[ArrowThumbUIElement$THUMB_ALIGNMENT.CENTER.ordinal()] = 1;
        map[ArrowThumbUIElement$THUMB_ALIGNMENT.BOTTOM.ordinal()] = 2;
        $SwitchMap$ly$img$android$pesdk$ui$layer$ArrowThumbUIElement$THUMB_ALIGNMENT = map;
    }
}
