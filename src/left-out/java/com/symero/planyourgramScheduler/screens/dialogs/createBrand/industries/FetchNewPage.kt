/*
 * Advances state's currentPage by one, then loads that page through fetchPage.
 */
package com.symero.planyourgramScheduler.screens.dialogs.createBrand.industries

internal suspend fun BrandIndustriesViewModelImpl.fetchNewPage() {
    state = state.copy(currentPage = state.currentPage + 1)
    fetchPage()
}
