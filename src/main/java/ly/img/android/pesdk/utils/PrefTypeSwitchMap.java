/*
 * Maps each PrefManger.TYPE constant's ordinal to a fixed case number from 1 to 7, so switches
 * over the type keep working if the enum's order changes. Each entry is set in its own try block,
 * so a constant missing at run time raises NoSuchFieldError that only leaves that slot at 0
 * instead of failing class initialization.
 */
package ly.img.android.pesdk.utils;

public abstract class PrefTypeSwitchMap {
    public static final int[] $SwitchMap$ly$img$android$pesdk$utils$PrefManger$TYPE = new int[PrefManger.TYPE.values().length];

    static {
        try {
            $SwitchMap$ly$img$android$pesdk$utils$PrefManger$TYPE[PrefManger.TYPE.BOOLEAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ly$img$android$pesdk$utils$PrefManger$TYPE[PrefManger.TYPE.INTEGER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ly$img$android$pesdk$utils$PrefManger$TYPE[PrefManger.TYPE.LONG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ly$img$android$pesdk$utils$PrefManger$TYPE[PrefManger.TYPE.FLOAT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ly$img$android$pesdk$utils$PrefManger$TYPE[PrefManger.TYPE.STRING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ly$img$android$pesdk$utils$PrefManger$TYPE[PrefManger.TYPE.STRING_SET.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ly$img$android$pesdk$utils$PrefManger$TYPE[PrefManger.TYPE.ENUM.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
