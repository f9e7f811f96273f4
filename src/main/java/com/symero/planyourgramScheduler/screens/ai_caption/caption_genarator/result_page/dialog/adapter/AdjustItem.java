/*
 * Four caption adjustment choices, each pairing a title string resource with an icon drawable;
 * getEntries lists them in declaration order: rewrite, no_emojis, shorten, longer.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.result_page.dialog.adapter;

import com.symero.planyourgramScheduler.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AdjustItem {
    rewrite(R.string.ai_caption_adjust_rewrite, R.drawable.ic_ai_rewrite),
    no_emojis(R.string.ai_caption_adjust_no_emojis, R.drawable.ic_ai_no_emoji),
    shorten(R.string.ai_caption_adjust_shorten, R.drawable.ic_ai_shorter),
    longer(R.string.ai_caption_adjust_longer, R.drawable.ic_ai_longer);

    private static final EnumEntries<AdjustItem> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public final int getIconRes() {
        return iconRes;
    }

    public final int getTitleRes() {
        return titleRes;
    }

    public static EnumEntries<AdjustItem> getEntries() {
        return $ENTRIES;
    }

    private final int titleRes;
    private final int iconRes;

    /**
     * Both ids are stored exactly as given per constant and read back unchanged through
     * getTitleRes and getIconRes.
     */
    AdjustItem(int titleRes, int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }
}
