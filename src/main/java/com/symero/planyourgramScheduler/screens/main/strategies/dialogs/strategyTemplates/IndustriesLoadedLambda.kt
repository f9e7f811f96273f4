/*
 * Turns loaded industries into the dialog's list and search. It filters them by the dialog's
 * container type, copies each one's prompts onto it, merges subtitles into the label, and hands
 * the result to the dialog's industry adapter. The same labels feed a dropdown on the search
 * field, whose clear, item-click and editor-action handlers share one position holder so that
 * clearing the search can scroll back.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategyTemplates

import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.themes.IndustryWithPrompts
import kotlin.jvm.internal.Ref

class IndustriesLoadedLambda(
    private val dialog: StrategyTemplatesDialog
) : (List<IndustryWithPrompts>) -> Unit {
    override fun invoke(data: List<IndustryWithPrompts>) {
        val list =
            data
                .mapNotNull { pItem ->
                    val item = pItem.industry

                    // STORY keeps only story industries, POST and REEL keep all non-story ones,
                    // and any other type keeps every industry. The kept Industry objects are
                    // changed in place, not copied.
                    when (dialog.containerType) {
                        ContainerType.STORY ->
                            if (item.containerType == ContainerType.STORY) {
                                item.apply { prompts = pItem.prompts }
                            } else {
                                null
                            }

                        ContainerType.POST, ContainerType.REEL ->
                            if (item.containerType != ContainerType.STORY) {
                                item.apply { prompts = pItem.prompts }
                            } else {
                                null
                            }

                        else -> item.apply { prompts = pItem.prompts }
                    }
                }.map {
                    // Example: industry "Food" with subtitle "Vegan" becomes "Food: Vegan"; a null
                    // or empty subtitle leaves the label as it is.
                    if (it.subtitle.isNullOrEmpty()) {
                        it
                    } else {
                        it.industry = "${it.industry}: ${it.subtitle}"
                        it
                    }
                }
        val binding = dialog.binding
        val adapter = dialog.industryAdapter
        adapter.setIndustries(list)

        val autoComplete = binding.searchField
        // Position to restore in the industry list when the search is cleared.
        val rvPosition = Ref.ObjectRef<Int?>()
        // Built from the merged labels, so dropdown entries match the rows in the list.
        val dropdownAdapter =
            DropdownAdapter(
                dialog.requireContext(),
                ArrayList(list.map { industry -> industry.industry })
            )
        autoComplete.apply {
            dropDownVerticalOffset = 8
            setAdapter(dropdownAdapter)
            setOnClearListener {
                dialog.industryAdapter.setIndustries(list)
                val targetScrollPos = rvPosition.element
                if (targetScrollPos != null) {
                    // Clamps the saved position to the last row: a saved 12 with ten industries
                    // scrolls to 9.
                    val maxLocalPos =
                        list.size - 1
                    val scrollToPos =
                        if (targetScrollPos > maxLocalPos) maxLocalPos else targetScrollPos
                    binding.suggestionsList.scrollToPosition(scrollToPos)
                }
                // Reset after use, so a later clear does not scroll unless a position has been
                // stored again.
                rvPosition.element = null
                setText("")
                dismissDropDown()
                clearFocus()
                dialog.resetSearchState()
            }
        }
        autoComplete.setOnItemClickListener(
            IndustrySelectionListener(
                dialog,
                dropdownAdapter,
                autoComplete,
                list,
                rvPosition
            )
        )
        autoComplete.setOnEditorActionListener(
            IndustryEditorActionListener(
                dialog,
                dropdownAdapter,
                autoComplete,
                list,
                rvPosition
            )
        )
    }
}
