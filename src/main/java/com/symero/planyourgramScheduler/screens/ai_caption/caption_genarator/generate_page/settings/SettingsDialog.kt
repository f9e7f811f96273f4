/*
 * Base screen for the caption-generator settings dialogs, built on one shared layout with a title,
 * search field, clear button, list and progress group. Subclasses supply the title resource and
 * extend setupList and observeData, which onViewCreated calls in that order before wiring the
 * clear button and the title. The view model is scoped to the activity, so every dialog built on
 * this class shares the same CaptionGeneratorViewModel state. The view is always inflated and the
 * dialog always styled here, since both methods are final.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.generate_page.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.hide
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.databinding.DialogGeneratorSettingsBinding
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.CaptionGeneratorViewModel
import decoration.DecorationAware
import app.decoration.DividerItemDecoration
import javax.inject.Inject

abstract class SettingsDialog: BaseFragment(), DecorationAware {

    /**
     * String resource for tvTitle, read once each time the view is created.
     */
    @get:StringRes
    protected abstract val titleRes: Int

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val binding: DialogGeneratorSettingsBinding by viewBindingFragment(DialogGeneratorSettingsBinding::bind)

    /**
     * Resolved from the activity through the injected factory, so viewModelFactory must be
     * injected before the first access.
     */
    val viewModel by activityViewModels<CaptionGeneratorViewModel> { viewModelFactory }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_generator_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData()
        setupList()
        with(binding) {
            // Clearing the text also fires any text listener a subclass put on etSearch;
            // TonesDialog, for example, refilters with an empty query.
            ivClearSearch.debouncedClicks(lifecycle) { etSearch.setText("") }
            tvTitle.setText(titleRes)
        }
    }

    override fun onDestroyView() {
        with(binding) {
            // Detaching the adapter before super lets an adapter that outlives the view drop its
            // hold on the destroyed RecyclerView.
            rvList.adapter = null
        }
        super.onDestroyView()
    }

    final override fun onStart() {
        styleDialog()
        super.onStart()
    }

    protected open fun setupList() {
        binding.rvList.clipToOutline = true
        binding.rvList.addItemDecoration(DividerItemDecoration(requireContext()))
    }

    protected open fun observeData() {
        observeInFragment(viewModel.draft) { loading ->
            val isLoading = loading as Boolean
            // Only true hides the empty-list label; false leaves the label as it is and just hides
            // the progress group.
            if (isLoading) {
                binding.tvEmptyList.hide()
            }
            binding.groupProgressbar.isVisible = isLoading
        }
    }
}
