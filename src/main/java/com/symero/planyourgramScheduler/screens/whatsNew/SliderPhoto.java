/*
 * Immutable description of one What's New slide: tip, image, title, subtitle and tip background
 * resources plus an optional left button. The four-argument constructor supplies the default tip
 * background and no button; equals, hashCode and toString cover all six fields in the same order.
 */
package com.symero.planyourgramScheduler.screens.whatsNew;

import com.symero.planyourgramScheduler.R;
import kotlin.jvm.internal.Intrinsics;

public final class SliderPhoto {
    public final int tipResId;
    public final int imageResId;
    public final String title;
    public final int subtitleResId;
    public final int tipBackgroundResId;
    public final LeftButtonStyle leftButtonStyle;

    public SliderPhoto(int tipResId, int imageResId, String title, int subtitleResId) {
        // Defaults are the background_whats_new_tip drawable and a null leftButtonStyle.
        this(tipResId, imageResId, title, subtitleResId, R.drawable.background_whats_new_tip, (LeftButtonStyle)null);
    }

    public SliderPhoto(int tipResId, int imageResId, String title, int subtitleResId, int tipBackgroundResId, LeftButtonStyle leftButtonStyle) {
        // title is the only argument checked for null; leftButtonStyle may be null.
        Intrinsics.checkNotNullParameter(title, "title");
        this.tipResId = tipResId;
        this.imageResId = imageResId;
        this.title = title;
        this.subtitleResId = subtitleResId;
        this.tipBackgroundResId = tipBackgroundResId;
        this.leftButtonStyle = leftButtonStyle;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result * 31 + hash; with tipResId 1 and imageResId 2 the value is
        // 1 * 31 + 2 = 33 before title is added, and int overflow simply wraps.
        int result = Integer.hashCode(this.tipResId);
        result = result * 31 + Integer.hashCode(this.imageResId);
        result = result * 31 + this.title.hashCode();
        result = result * 31 + Integer.hashCode(this.subtitleResId);
        result = result * 31 + Integer.hashCode(this.tipBackgroundResId);
        // A null button adds 0, consistent with equals treating two null buttons as equal.
        result = result * 31 + (this.leftButtonStyle == null ? 0 : this.leftButtonStyle.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SliderPhoto)) {
            return false;
        } else {
            SliderPhoto that = (SliderPhoto)other;
            if (this.tipResId != that.tipResId) {
                return false;
            } else if (this.imageResId != that.imageResId) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (this.subtitleResId != that.subtitleResId) {
                return false;
            } else if (this.tipBackgroundResId != that.tipBackgroundResId) {
                return false;
            } else {
                return Intrinsics.areEqual(this.leftButtonStyle, that.leftButtonStyle);
            }
        }
    }

    @Override
    public String toString() {
        return "SliderPhoto(tipResId=" + this.tipResId + ", imageResId=" + this.imageResId + ", title=" + this.title + ", subtitleResId=" + this.subtitleResId + ", tipBackgroundResId=" + this.tipBackgroundResId + ", leftButtonStyle=" + this.leftButtonStyle + ")";
    }

}
