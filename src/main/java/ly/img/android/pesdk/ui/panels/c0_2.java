/*
 * Builds a table from BrushToolPanel.MODE ordinals to case numbers 1 to 3, sized to the enum's
 * constant count at run time.
 */
package ly.img.android.pesdk.ui.panels;

public abstract class c0_2 {
    public static final int[] $SwitchMap$ly$img$android$pesdk$ui$panels$BrushToolPanel$MODE = new int[BrushToolPanel.MODE.values().length];

    static {
        // Each assignment sits in its own try, so a constant missing from MODE at run time leaves
        // its slot at 0 instead of failing class initialisation.
        try {
            $SwitchMap$ly$img$android$pesdk$ui$panels$BrushToolPanel$MODE[BrushToolPanel.MODE.SIZE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ly$img$android$pesdk$ui$panels$BrushToolPanel$MODE[BrushToolPanel.MODE.HARDNESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ly$img$android$pesdk$ui$panels$BrushToolPanel$MODE[BrushToolPanel.MODE.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
