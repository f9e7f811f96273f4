/*
 * Groups starters by category into CaptionItem lists in state and picks a category to show. The
 * selected category keeps its existing items; the others are rebuilt from the DTOs in random
 * order. With showLimits, isFree flags are kept and free items come first; without it, every item
 * is marked free. If the old selection is gone, the first of the shuffled headers is chosen.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.social_starters

import model.CaptionItem
import com.symero.planyourgramScheduler.data.source.local.model.SocialStarterDTO

internal fun SocialStartersViewModel.applyStarters(
    starters: List<SocialStarterDTO>,
    showLimits: Boolean
) {
    state = state.copy(
        showLimits = showLimits
    )
    if (starters.isNotEmpty()) {
        loading.value = false
    }

    val currentState = state
    val sortedStarters = starters.groupBy { it.category }
        .mapValues { (category, starterList) ->
            val isCurrentCategory = category == currentState.selectedCategory
            val shouldShowFullList = currentState.showLimits

            // Existing items are reused, so their isSelected flags are not recomputed, and a
            // category not yet in state gets an empty list.
            if (isCurrentCategory) {
                if (shouldShowFullList) {
                    (currentState.socialStarters[category] as List<CaptionItem>?) ?: emptyList()
                } else {
                    (currentState.socialStarters[category] as List<CaptionItem>?)?.map { it.copy(isFree = true) } ?: emptyList()
                }
            } else {
                val processedList = if (shouldShowFullList) {
                    // Shuffling before the stable sort puts free starters first, in random order
                    // within each group.
                    starterList.shuffled().sortedByDescending { it.isFree }
                } else {
                    starterList.map { it.copy(isFree = true) }.toMutableList().apply { shuffle() }
                }
                processedList.map {
                    CaptionItem(
                        id = it.id,
                        isFree = it.isFree,
                        isSelected = it.id == currentState.selectedSocialStarter?.id,
                        content = it.caption
                    )
                }
            }
        }

    val headers = sortedStarters.keys.toMutableList().shuffled()
    val selectedCategory = if (headers.contains(currentState.selectedCategory)) currentState.selectedCategory else headers.firstOrNull()
    state = state.copy(
        selectedCategory = selectedCategory,
        socialStarters = sortedStarters
    )
    selectedCategory?.let { category -> selectCategory(category) }

    showLimitsLiveData.value = showLimits && starters.isNotEmpty()
}
