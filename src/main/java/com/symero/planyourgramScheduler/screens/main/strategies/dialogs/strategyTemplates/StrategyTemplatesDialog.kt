package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategyTemplates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.hideKeyboard
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.themes.IndustryWithPrompts
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import javax.inject.Inject
import ui.results.DialogClickDispatcher

/**
 * The strategy templates of the grid's [containerType]: the industries with their prompts, searchable by name;
 * Select on an industry makes its prompts the account's strategies, put ahead of the grid.
 */
class StrategyTemplatesDialog(
    val containerType: ContainerType = ContainerType.POST,
    val platform: String = "",
) : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: StrategyTemplatesViewModel by viewModels<StrategyTemplatesViewModel> { viewModelFactory }
    val binding by viewBindingFragment { IndustryBindingLambda()(this) }

    /** Set by [AccountIdLambda] from the active account; nothing is created while it is null. */
    var accountId: Int? = null

    val industryAdapter by lazy { IndustryAdapter(containerType, platform, IndustryClickLambda(this, binding)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_strategy_templates, container, false)

    override fun onStart() {
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close icon dismisses the dialog (the shared click dispatcher's case 22).
        view.findViewById<View>(R.id.image_view_close)!!.setOnClickListener(DialogClickDispatcher(this, 22))
        binding.suggestionsList.layoutManager = LinearLayoutManager(requireContext())
        binding.suggestionsList.adapter = industryAdapter
        @Suppress("UNCHECKED_CAST")
        observeInFragment(viewModel.industriesLive as LiveData<List<IndustryWithPrompts>>, IndustriesLoadedLambda(this))
        @Suppress("UNCHECKED_CAST")
        observeInFragment(viewModel.progressLive as LiveData<UserAccount?>, AccountIdLambda(this))
        @Suppress("UNCHECKED_CAST")
        observeInFragment(viewModel.errorLive as LiveData<String?>, ErrorMessageLambda(this))
        @Suppress("UNCHECKED_CAST")
        observeInFragment(viewModel.successLive as LiveData<Boolean?>, ProgressHiddenLambda(this))
    }

    /** After a search is cleared, the keyboard goes. */
    fun resetSearchState() {
        binding.searchField.hideKeyboard()
    }
}
