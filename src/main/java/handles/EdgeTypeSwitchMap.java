/*
 * Maps each corner type's ordinal to a case number, from TOP_LEFT 1 through BOTTOM_LEFT 4; the
 * slot of any other constant stays 0.
 */
package handles;

import ly.img.android.pesdk.ui.layer.EdgeUIElement$Type;

public abstract class EdgeTypeSwitchMap {
    public static final int[] $SwitchMap$ly$img$android$pesdk$ui$layer$EdgeUIElement$Type;

    static {
        int[] map = new int[EdgeUIElement$Type.values().length];
        map[EdgeUIElement$Type.TOP_LEFT.ordinal()] = 1;
        map[EdgeUIElement$Type.TOP_RIGHT.ordinal()] = 2;
        map[EdgeUIElement$Type.BOTTOM_RIGHT.ordinal()] = 3;
        map[EdgeUIElement$Type.BOTTOM_LEFT.ordinal()] = 4;
        $SwitchMap$ly$img$android$pesdk$ui$layer$EdgeUIElement$Type = map;
    }
}
