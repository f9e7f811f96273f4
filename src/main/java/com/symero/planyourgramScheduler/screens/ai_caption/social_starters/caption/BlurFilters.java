/*
 * Holds one shared blur filter of radius 7, which CaptionViewHolder applies to captions that are
 * not free.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.social_starters.caption;

import android.graphics.BlurMaskFilter;

public abstract class BlurFilters {
    public static final BlurMaskFilter blurFilter = new BlurMaskFilter(7f, BlurMaskFilter.Blur.NORMAL);
}
