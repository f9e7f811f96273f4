/*
 * Shows a list of privacy options in a fragment backed by the host activity's CreatePageViewModel.
 * onCreateView inflates the layout, the binding is created from that view, and onViewCreated then
 * wires the close button and the RecyclerView before observing the options. Each list the view
 * model emits goes straight to the adapter, which reports item events back to this fragment as its
 * WhoCanViewListener.
 */
package com.symero.planyourgramScheduler.screens.schedule.tiktok.whoCanView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.databinding.DialogWhoCanViewVideoBinding
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageViewModel
import base.BaseFragment
import app.choice.ItemSpacingDecoration
import whocanview.WhoCanViewAdapter
import whocanview.WhoCanViewListener

class WhoCanViewDialog : BaseFragment(), WhoCanViewListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_who_can_view_video, container, false)
    }

    private val binding: DialogWhoCanViewVideoBinding by viewBindingFragment(DialogWhoCanViewVideoBinding::bind)
    /**
     * Scoped to the activity, so the options shown here come from the same view model instance the
     * create page uses.
     */
    val viewModel: CreatePageViewModel by activityViewModels()
    /**
     * Built once per fragment instance with this fragment as listener, so it outlives view
     * recreation and is reattached in onViewCreated.
     */
    private val adapter = WhoCanViewAdapter(this)
    
    override fun onStart() {
        // Runs before super.onStart, so the styling is applied before the base class starts.
        styleDialog()
        super.onStart()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The click handler is tied to the fragment lifecycle, and a tap on the close icon
            // dismisses.
            ivClose.debouncedClicks(lifecycle) { dismiss() }
            rvOptions.addItemDecoration(ItemSpacingDecoration())
            rvOptions.adapter = adapter
        }
        
        // Every emission replaces the adapter's list through submitList, and the observation is
        // bound to this fragment.
        observeInFragment(viewModel.privacyOptionsLive) {
            adapter.submitList(it)
        }
    }
    
}
