package com.symero.planyourgramScheduler.screens.main.home.grid

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.symero.planyourgramScheduler.data.model.ContainerType

/**
 * The home screen's grid pages, each a grid fragment with its container type. After [pages] is
 * replaced, notifyDataSetChanged drops the fragments no longer in it.
 */
class GridPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    var pages: List<Pair<Fragment, ContainerType>> = emptyList()

    /** The platform of the first page's grid; null while there are no pages. */
    fun currentPlatform(pages: List<Pair<Fragment, ContainerType>>): String? =
        (pages.firstOrNull()?.first as GridFragment?)?.platform

    override fun getItemPosition(obj: Any): Int =
        pages.indexOfFirst { it.first == obj }.takeIf { it >= 0 } ?: POSITION_NONE

    override fun getItem(position: Int): Fragment = pages[position].first

    override fun getCount(): Int = pages.size
}
