/*
 * Maps each ContentType ordinal to a switch case number: ONLY_PHOTO to 1, ONLY_VIDEOS to 2, and
 * every other constant to 0.
 */
package app.media.collections;

import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections.ContentType;

// Case indices used by switch statements over ContentType.
public abstract class ContentTypeSwitchMap {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$screens$ellaRio$list$adapter$collections$ContentType;

    static {
        int[] switchMap = new int[ContentType.values().length];
        // A constant missing at run time raises NoSuchFieldError, which is caught so its slot
        // stays 0 instead of class setup failing.
        try {
            switchMap[ContentType.ONLY_PHOTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[ContentType.ONLY_VIDEOS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symero$planyourgramScheduler$screens$ellaRio$list$adapter$collections$ContentType = switchMap;
    }
}
