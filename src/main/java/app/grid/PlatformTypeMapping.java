/*
 * Builds a lookup from PlatformType ordinals to switch labels: Instagram maps to 1, None to 2,
 * TikTok to 3, and every other constant to 0.
 */
package app.grid;

import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.PlatformType;

public abstract class PlatformTypeMapping {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$screens$main$home$grid$viewData$PlatformType;

    static {
        int[] is = new int[PlatformType.values().length];
        // A constant missing at run time raises NoSuchFieldError, which is swallowed, so its slot
        // stays 0.
        try {
            is[PlatformType.Instagram.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PlatformType.None.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PlatformType.TikTok.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symero$planyourgramScheduler$screens$main$home$grid$viewData$PlatformType = is;
    }
}
