/*
 * Opens the YouTube category picker with the view model's presentation items. When a category is
 * picked, its id is written into the edited container's data, the matching category becomes the
 * selected one, and the id is saved on the account as the last selection.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.view.View
import androidx.core.os.bundleOf
import com.symero.planyourgramScheduler.screens.schedule.youtube.category.YoutubeCategoriesDialog

class YoutubeCategoryClickHandler(private val activity: CreatePageActivity) {
    fun onClick(view: View) {
        val vm = activity.viewModel
        val categoryList = vm.getYoutubePresentationItems()
        val categoriesDialog = YoutubeCategoriesDialog()
        categoriesDialog.arguments = bundleOf("list_arg" to categoryList)
        // If no container is being edited, updatedContainer stays null; if the id matches no
        // loaded category, selectedYoutubeCategory becomes null and playlistsLive is left
        // unchanged, though the account still stores the id.
        categoriesDialog.onCategoryCallback = { categoryId ->
            vm.state = vm.state.copy(
                updatedContainer = vm.state.updatedContainer?.copy(
                    containerData = vm.state.updatedContainer?.obtainContainerData()
                        ?.copy(youtubeCategoryId = categoryId)
                ),
                selectedYoutubeCategory = vm.state.youtubeCategories?.find { it.id == categoryId }
            )
            vm.account.setLastSelectedYoutubeCategoryId(categoryId)
            vm.state.selectedYoutubeCategory?.let {
                vm.playlistsLive.value = it.title
            }
        }
        categoriesDialog.show(activity.supportFragmentManager, "")
    }
}
