/*
 * Each repost action in these files ends here: it reads the fragment's GridViewModel at invoke
 * time and calls repostPublished with the captured grid image.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import com.symero.planyourgramScheduler.data.model.instagram.InstaGridImage

class GridFragmentRepostPublished(val fragment: GridFragment, val instaGridImage: InstaGridImage):
    () -> Unit {
    override fun invoke() {
        val viewModel: GridViewModel = fragment.viewModel
        viewModel.repostPublished(instaGridImage)
    }
}
