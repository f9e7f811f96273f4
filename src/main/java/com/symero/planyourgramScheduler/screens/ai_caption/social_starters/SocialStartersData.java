/*
 * Immutable state for the social-starters screen: whether limits are shown, the account platform,
 * the selected starter, the selected category, and a map from category to its starters.
 * copy$default builds a modified copy, keeping or replacing each field by bitmask. equals,
 * hashCode and toString compare, hash and print all five fields.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.social_starters;

import androidx.compose.animation.i_2;

import model.CaptionItem;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class SocialStartersData {
    public final boolean showLimits;
    public final String accountPlatform;
    public final CaptionItem selectedSocialStarter;
    public final String selectedCategory;
    /**
     * Raw Map; SocialStartersViewModel treats its keys as category names and its values as
     * List<CaptionItem>, and the key order sets the order of the unselected categories.
     */
    public final Map socialStarters;

    public SocialStartersData(boolean showLimits, String accountPlatform, CaptionItem selectedSocialStarter, String selectedCategory, Map socialStarters) {
        // accountPlatform and the map may not be null; the starter and category may be null,
        // meaning nothing is selected.
        Intrinsics.checkNotNullParameter(accountPlatform, "accountPlatform");
        Intrinsics.checkNotNullParameter(socialStarters, "socialStarters");
        this.showLimits = showLimits;
        this.accountPlatform = accountPlatform;
        this.selectedSocialStarter = selectedSocialStarter;
        this.selectedCategory = selectedCategory;
        this.socialStarters = socialStarters;
    }

    /**
     * Each set mask bit keeps the source's field: 1 showLimits, 2 accountPlatform, 4
     * selectedSocialStarter, 8 selectedCategory, 16 socialStarters; e.g. mask 23 (1+2+4+16)
     * replaces only the category, and mask 11 (1+2+8) replaces only the selection and the map.
     */
    public static SocialStartersData copy$default(SocialStartersData source, boolean showLimits, String accountPlatform, CaptionItem selectedSocialStarter, String selectedCategory, LinkedHashMap socialStarters, int mask) {
        boolean newShowLimits = showLimits;
        if ((mask & 1) != 0) {
            newShowLimits = source.showLimits;
        }
        String newAccountPlatform = accountPlatform;
        if ((mask & 2) != 0) {
            newAccountPlatform = source.accountPlatform;
        }
        CaptionItem newSelectedSocialStarter = selectedSocialStarter;
        if ((mask & 4) != 0) {
            newSelectedSocialStarter = source.selectedSocialStarter;
        }
        String newSelectedCategory = selectedCategory;
        if ((mask & 8) != 0) {
            newSelectedCategory = source.selectedCategory;
        }
        Map newSocialStarters = socialStarters;
        if ((mask & 16) != 0) {
            newSocialStarters = source.socialStarters;
        }
        // Dereferences source, so a null source fails here even when no bit is set.
        source.getClass();
        // The checks apply to the values chosen, so a null argument passes when its bit is set and
        // the source's value is used.
        Intrinsics.checkNotNullParameter(newAccountPlatform, "accountPlatform");
        Intrinsics.checkNotNullParameter(newSocialStarters, "socialStarters");
        return new SocialStartersData(newShowLimits, newAccountPlatform, newSelectedSocialStarter, newSelectedCategory, newSocialStarters);
    }

    @Override
    public final int hashCode() {
        // showLimits hashes as 1 or 0; a null starter and a null category each add 0.
        int result = (this.showLimits ? 1 : 0) * 31;
        int m = i_2.f(this.accountPlatform, result, 31);
        CaptionItem captionItem = this.selectedSocialStarter;
        int hashCode = (m + (captionItem == null ? 0 : captionItem.hashCode())) * 31;
        String category = this.selectedCategory;
        // The map hashes and compares by its entries, so two states with equal content match even
        // when the maps are distinct instances.
        return this.socialStarters.hashCode() + ((hashCode + (category != null ? category.hashCode() : 0)) * 31);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SocialStartersData)) {
            return false;
        }
        SocialStartersData socialStartersData = (SocialStartersData) other;
        if (this.showLimits != socialStartersData.showLimits) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountPlatform, socialStartersData.accountPlatform)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedSocialStarter, socialStartersData.selectedSocialStarter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedCategory, socialStartersData.selectedCategory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.socialStarters, socialStartersData.socialStarters)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // Prints the label Data rather than the class name.
        return "Data(showLimits=" + this.showLimits + ", accountPlatform=" + this.accountPlatform + ", selectedSocialStarter=" + this.selectedSocialStarter + ", selectedCategory=" + this.selectedCategory + ", socialStarters=" + this.socialStarters + ")";
    }
}
