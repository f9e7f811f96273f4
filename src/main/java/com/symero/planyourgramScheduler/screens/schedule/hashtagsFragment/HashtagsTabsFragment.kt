package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.HashtagsBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.screens.ScreenState

/**
 * The composer's hashtag tabs, shown over the composer: the saved sets and the suggested sets of
 * the account, each a page whose sets go into the post (caption, first comment) on a tap. A post
 * gets the pages with the first comment, other containers the pages without it. Back closes it.
 */
class HashtagsTabsFragment : ScreenState() {

    private val containerType: ContainerType
        get() = requireArguments().getSerializable(ARG_CONTAINER_TYPE) as ContainerType

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_schedule_hashtags, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DataBindingUtil.bind<HashtagsBinding>(view)!!
        binding.closeIcon.setOnClickListener(ClickHandler(this, 0))
        binding.pager.adapter = HashtagPagerAdapter(this, containerType == ContainerType.POST)
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.setText(if (position == 0) R.string.hashtag_tab_saved else R.string.hashtag_tab_suggested)
        }.attach()
    }

    /** Back closes the tabs: the composer pops them. */
    override fun isReady() = false

    companion object {
        const val ARG_CONTAINER_TYPE = "container_type"
        const val ARG_ACCOUNT_PLATFORM = "account_platform"
    }
}
