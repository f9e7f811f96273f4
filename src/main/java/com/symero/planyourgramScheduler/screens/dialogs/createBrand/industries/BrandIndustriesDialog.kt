/*
 * Presents a searchable list of brand industries and passes the picked one back to its creator.
 * Arguments from newInstance carry an optional preselected industry id and name plus a business
 * id. On view creation these seed the view model through selectIndustry and the search field.
 * Typed text then reaches onQueryChanged through a flow of text changes. View model LiveData
 * drives the progress group, toasts and the list contents. An emission of industryListState hands
 * the industry to onSelectIndustry and then dismisses.
 */
package com.symero.planyourgramScheduler.screens.dialogs.createBrand.industries

import adapterutils.updateListWithDiff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.viewLifecycleScope
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.core.ktx.widget.textChangesFlow
import com.symero.planyourgramScheduler.data.model.user.brand.BrandIndustryDataModel
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.generate_page.InputTextWatcher
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateRegistry
import com.symero.planyourgramScheduler.utils.rv.delegate.RecyclerDelegationAdapter
import app.databinding.DialogBrandIndustriesBinding
import app.divider.BrandIndustryCallback
import app.divider.BrandIndustryDelegate
import app.divider.CreateNewIndustryCallback
import app.divider.CreateNewIndustryDelegate
import app.divider.IndustryDiffCallback
import app.divider.ItemDividerDecoration
import app.divider.ProgressBarCallback
import app.divider.ProgressBarDelegate
import com.symero.planyourgramScheduler.utils.ToastUtils
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem
import industryitems.CreateItem
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import kotlinx.coroutines.launch
import utils.showToast

class BrandIndustriesDialog : BaseFragment(), BrandIndustryCallback, ProgressBarCallback, CreateNewIndustryCallback {

    companion object {
        /** The picker for a workspace's brand, opened on the industry [industry] (its id and name), if one is chosen. */
        fun newInstance(industry: Pair<*, *>?, businessId: Int?) = BrandIndustriesDialog().apply {
            // The pair must hold an Int id and a String name, or the casts fail; for example (5 to
            // "Retail", null) stores industry "Retail", business_id -1 and id 5, and a null pair
            // stores neither name nor id.
            arguments = bundleOf("industry" to industry?.second as String?, "business_id" to (businessId ?: -1)).apply {
                (industry?.first as Int?)?.let { putInt("id", it) }
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: IndustriesViewModel by viewModels { viewModelFactory }
    private val binding: DialogBrandIndustriesBinding by viewBindingFragment(DialogBrandIndustriesBinding::bind)

    /**
     * No-op by default, so a selection is silently dropped unless the caller assigns this before
     * one is made.
     */
    internal var onSelectIndustry: (BrandIndustryDataModel.Data) -> Unit = {}

    /**
     * Maps CreateItem to its diff callback; updateListWithDiff uses it when new list contents
     * arrive.
     */
    private val diffBuilder by lazy(NONE) {
        DelegateRegistry().apply {
            register(CreateItem::class.java, IndustryDiffCallback.INSTANCE)
        }
    }

    private val adapter: RecyclerDelegationAdapter by lazy(NONE) {
        // The scope is passed as a lambda, so it is read when the adapter needs it rather than
        // when the adapter is built.
        RecyclerDelegationAdapter { viewLifecycleScope }.apply {
            addDelegates(
                BrandIndustryDelegate(this@BrandIndustriesDialog),
                ProgressBarDelegate(this@BrandIndustriesDialog),
                CreateNewIndustryDelegate(this@BrandIndustriesDialog)
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_brand_industries, container, false)
    }

    override fun onDestroyView() {
        // The lazily built adapter outlives the view, so it is detached here to stop it
        // referencing the destroyed RecyclerView.
        binding.rvList.apply {
            adapter = null
        }
        super.onDestroyView()
    }

    override fun onStart() {
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // The view model exposes these as other types, so each is cast to the LiveData type
            // its observer expects.
            observeInFragment(queryLiveData as LiveData<Boolean>) { query ->
                binding.groupProgressbar.isVisible = query
            }
            observeInFragment(pageLiveData as LiveData<String?>) {
                showToast(requireContext(), it.orEmpty())
            }
            observeInFragment(industriesLiveData as LiveData<Int>) {
                ToastUtils.show(it, requireContext())
            }
            observeInFragment(selectedIndustryLiveData as LiveData<List<DelegateItem>>) {
                updateListWithDiff(adapter, it, diffBuilder, null)
                // The empty-list label follows the same emission, so it shows only when the
                // delivered list has no items.
                binding.tvEmptyList.isVisible = it.isEmpty()
            }
            observeInFragment(industryListState as LiveData<BrandIndustryDataModel.Data>) {
                // The callback runs before dismiss so the receiver gets the industry while the
                // dialog is still attached.
                onSelectIndustry(it)
                dismiss()
            }
        }

        with(binding) {
            rvList.apply {
                clipToOutline = true
                addItemDecoration(ItemDividerDecoration(requireContext()))
                adapter = this@BrandIndustriesDialog.adapter
            }
            ivClearSearch.debouncedClicks(lifecycle) {
                etSearch.setText("")
            }
            // Each text change from the field is forwarded to the view model as a new search
            // query.
            viewLifecycleScope.launch {
                etSearch.textChangesFlow(500L, false).collect { viewModel.onQueryChanged(it) }
            }
            etSearch.addTextChangedListener(InputTextWatcher(this, 1))

            // getInt returns 0 for a missing key, so the key is checked first to keep an absent id
            // as null.
            val id = arguments?.takeIf { it.containsKey("id") }?.getInt("id")
            val industry = arguments?.getString("industry")
            val businessId = arguments?.getInt("business_id")

            // -1 stands for no business
            viewModel.selectIndustry(id, businessId.takeIf { it != -1 })
            // Prefills the search field with the preselected name and hides the clear button when
            // there is none.
            etSearch.setText(industry)
            ivClearSearch.isGone = industry.isNullOrEmpty()
        }
    }
}
