/*
 * Maps MediaType ordinals to switch case numbers: IMAGE gives 1, VIDEO gives 2, and every other
 * constant stays 0.
 */
package tiktok.share;

import com.tiktok.open.sdk.share.MediaType;

public abstract class MediaTypeSwitchMap {
    public static final int[] $SwitchMap$com$tiktok$open$sdk$share$MediaType;

    static {
        int[] map = new int[MediaType.values().length];
        map[MediaType.IMAGE.ordinal()] = 1;
        map[MediaType.VIDEO.ordinal()] = 2;
        $SwitchMap$com$tiktok$open$sdk$share$MediaType = map;
    }
}
