/*
 * Forwards a social network item click to the view model's onItemClicked, with no selection-mode
 * check.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import app.grid.SocialNetworkItemModel

/** Social network item click handler. */
class GridSocialItemClick(private val fragment: GridFragment) : (SocialNetworkItemModel) -> Unit {
    override fun invoke(item: SocialNetworkItemModel) {
        fragment.viewModel.onItemClicked(item)
    }
}
