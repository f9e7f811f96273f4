package com.symero.planyourgramScheduler.screens.main.home

import android.view.View
import com.symero.planyourgramScheduler.data.model.ContainerType

/**
 * The home page switch (MainViewModel.logoutLive, also named facebookEventAlias): once the grids' pager is
 * laid out again (its pages may be rebuilt for another account first), shows the page of [containerType], if
 * the account has one; then it stops listening.
 */
class ViewPagerLayoutListener(
    private val fragment: HomeFragment,
    private val containerType: ContainerType
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.removeOnLayoutChangeListener(this)
        val index = fragment.pagerAdapter?.pages?.indexOfFirst { it.second == containerType } ?: -1
        if (index >= 0) fragment.binding.viewPagerGrids.currentItem = index
    }
}
