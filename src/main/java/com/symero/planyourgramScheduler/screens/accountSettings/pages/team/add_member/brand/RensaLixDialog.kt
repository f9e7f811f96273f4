/*
 * Shows a brand list as a dialog fragment and hands the brand items back to the caller when it
 * closes. The arguments supply a business id and the preselected brand ids, which go to the view
 * model on a fresh start. The view model's observed list feeds the adapter, and on dismiss its
 * current brands go to resultCallback.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.brand

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import rensalix.RensaLixAdapter
import rensalix.RensaLixCallback
import rensalix.BrandItemDecoration
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import databinding.DialogMemberBrandBinding

internal class RensaLixDialog : BaseFragment(),
    RensaLixCallback {

    private val binding by viewBindingFragment(DialogMemberBrandBinding::bind)

    private val adapter = RensaLixAdapter(this)

    /**
     * Must be set before the view model is first read, in onViewCreated or onDismiss, or the
     * lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    internal val viewModel by viewModels<RensaLixViewModel> { viewModelFactory }

    var resultCallback: (List<RensaLixItem>) -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_member_brand, container, false)

    override fun onDismiss(dialog: DialogInterface) {
        // Reports the view model's brands before the dialog finishes dismissing.
        resultCallback(viewModel.brands())
        super.onDismiss(dialog)
    }

    override fun onStart() {
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.addItemDecoration(BrandItemDecoration())
        binding.recyclerView.adapter = adapter

        // A missing id list becomes empty, and a missing business id reads as 0.
        val selectedBrandIds = requireArguments().getIntegerArrayList(BRAND_ACCESS_BRAND_IDS_ARGS)
            ?.toList().orEmpty()

        val businessId = requireArguments().getInt(ARG_BUSINESS_ID)

        // After recreation the view model keeps the earlier selections, so it is only reloaded
        // when it holds nothing yet.
        if (savedInstanceState == null || viewModel.brands().isEmpty()) {
            viewModel.init(businessId, selectedBrandIds)
        }

        observeInFragment(viewModel.accessError()) {
            adapter.submitList(it)
        }
    }

    companion object {

        private const val BRAND_ACCESS_BRAND_IDS_ARGS = "brand_ids_arg"
        private const val ARG_BUSINESS_ID = "business_id_arg"
    }
}
