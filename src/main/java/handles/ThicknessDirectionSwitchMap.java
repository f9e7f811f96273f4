/*
 * Maps each thickness direction's ordinal to a case number, TOP 1, CENTER 2 and BOTTOM 3, for the
 * switches in LineHandle.setLine; a slot left at 0 reaches their throwing default.
 */
package handles;

import ly.img.android.pesdk.ui.layer.LineUIElement$ThicknessDirection;

public abstract class ThicknessDirectionSwitchMap {
    public static final int[] $SwitchMap$ly$img$android$pesdk$ui$layer$LineUIElement$ThicknessDirection;

    static {
        int[] map = new int[LineUIElement$ThicknessDirection.values().length];
        map[LineUIElement$ThicknessDirection.TOP.ordinal()] = 1;
        map[LineUIElement$ThicknessDirection.CENTER.ordinal()] = 2;
        map[LineUIElement$ThicknessDirection.BOTTOM.ordinal()] = 3;
        $SwitchMap$ly$img$android$pesdk$ui$layer$LineUIElement$ThicknessDirection = map;
    }
}
