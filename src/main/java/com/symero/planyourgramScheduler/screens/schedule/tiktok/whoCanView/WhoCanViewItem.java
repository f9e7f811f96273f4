/*
 * Immutable value for one row of the who-can-view choice. It holds a TikTok privacy level, whether
 * that row is selected, and whether it can be chosen. equals and hashCode use all three fields, so
 * two items with the same level and flags are equal.
 */
package com.symero.planyourgramScheduler.screens.schedule.tiktok.whoCanView;

import androidx.compose.animation.i_2;

import com.symero.planyourgramScheduler.screens.schedule.create_page.model.TikTokPrivacyLevel;

public final class WhoCanViewItem {
    public final TikTokPrivacyLevel privacyLevel;
    public final boolean isSelected;
    public final boolean isEnabled;

    public WhoCanViewItem(TikTokPrivacyLevel privacyLevel, boolean isSelected, boolean isEnabled) {
        this.privacyLevel = privacyLevel;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
    }

    @Override
    public final String toString() {
        return i_2.u(new StringBuilder("WhoCanViewItem(privacyLevel=").append(this.privacyLevel).append(", isSelected=").append(this.isSelected)
                .append(", isEnabled="), this.isEnabled, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WhoCanViewItem)) {
            return false;
        }
        WhoCanViewItem whoCanViewItem = (WhoCanViewItem) other;
        // privacyLevel is compared by reference, while the two flags are compared by value.
        return this.privacyLevel == whoCanViewItem.privacyLevel && this.isSelected == whoCanViewItem.isSelected && this.isEnabled == whoCanViewItem.isEnabled;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with a multiplier of 31, counting each boolean as 1 or 0, and throws
        // if privacyLevel is null. Example: a level hashing to h, selected and enabled, gives
        // (h*31+1)*31+1 = 961h+32.
        return (((this.privacyLevel.hashCode() * 31) + (this.isSelected ? 1 : 0)) * 31) + (this.isEnabled ? 1 : 0);
    }
}
