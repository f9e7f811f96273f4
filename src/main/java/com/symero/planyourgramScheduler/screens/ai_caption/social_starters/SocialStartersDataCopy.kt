package com.symero.planyourgramScheduler.screens.ai_caption.social_starters

import model.CaptionItem

/** The state with the named fields replaced (SocialStartersData.copy$default, by name). */
internal fun SocialStartersData.copy(
    showLimits: Boolean = this.showLimits,
    accountPlatform: String = this.accountPlatform,
    selectedSocialStarter: CaptionItem? = this.selectedSocialStarter,
    selectedCategory: String? = this.selectedCategory,
    socialStarters: Map<String, List<CaptionItem>> = this.socialStarters as Map<String, List<CaptionItem>>,
) = SocialStartersData(showLimits, accountPlatform, selectedSocialStarter, selectedCategory, socialStarters)
