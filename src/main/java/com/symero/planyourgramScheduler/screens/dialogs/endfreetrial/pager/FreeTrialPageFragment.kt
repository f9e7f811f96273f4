/*
 * Shows one page of the free-trial pager: a title, a subtitle and a list of media resources taken
 * from a MediaResItem. newInstance puts the item in the argument bundle, and onViewCreated reads
 * it back, sets both texts and hands the id list to a MediaResourceAdapter.
 */
package com.symero.planyourgramScheduler.screens.dialogs.endfreetrial.pager

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.media.ui.ItemSpacingDecoration
import app.media.ui.MediaResourceAdapter
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.databinding.FragmentFreeTrialPageBinding

class FreeTrialPageFragment : Fragment(R.layout.fragment_free_trial_page) {

    private val binding: FragmentFreeTrialPageBinding by viewBinding(FragmentFreeTrialPageBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the arguments hold no item, the page returns early and keeps the layout as inflated,
        // with no texts set and no adapter attached.
        val item = arguments?.getParcelable<MediaResItem>(MEDIA_RES_ITEM) ?: return
        binding.tvTitle.setText(item.title)
        binding.tvSubTitle.setText(item.subtitle)

        val adapter = MediaResourceAdapter()
        binding.rvMediaRes.adapter = adapter

        binding.rvMediaRes.addItemDecoration(ItemSpacingDecoration())
        adapter.submitList(item.mediasRes)
    }

    companion object {
        const val MEDIA_RES_ITEM = "MEDIA_RES_ITEM_KEY"

        fun newInstance(item: MediaResItem) = FreeTrialPageFragment().apply {
            arguments = Bundle().apply { putParcelable(MEDIA_RES_ITEM, item) }
        }
    }
}
