/*
 * Shows a full-screen dialog where the user searches an account's locations, picks one and hands
 * it to the host as a media tag. The account id comes in through the arguments set by show(), is
 * read in onCreate and is passed to the view model in onViewCreated. Text from the search field
 * goes into the view model's search channel, and the paged results the view model emits in
 * locations2 are submitted to the adapter. Two collectors drive the progress and empty-state
 * views: one reads the adapter's paging state and the other reads the view model's uiState.
 * Tapping a row saves the location, notifies the host and closes the dialog.
 */
package com.symero.planyourgramScheduler.screens.tagging.location

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.b_2
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.addRepeatingJob
import com.symero.planyourgramScheduler.core.ktx.lifecycle.getViewLifecycle
import com.symero.planyourgramScheduler.core.ktx.lifecycle.getViewLifecycleScope
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.paging.PagingExtensionsKt
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.core.ktx.widget.showKeyboard
import com.symero.planyourgramScheduler.core.ktx.widget.setupHideKeyboardOnTouch
import com.symero.planyourgramScheduler.core.ktx.widget.textChangesFlow
import com.symero.planyourgramScheduler.data.model.instagram.LocationResponseKt
import com.symero.planyourgramScheduler.databinding.FragmentLocationsBinding
import com.symero.planyourgramScheduler.screens.refreshEmpty
import com.symero.planyourgramScheduler.screens.refreshLoading
import com.symero.planyourgramScheduler.screens.showPopulatedView
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import javax.inject.Inject
import dialogs.setupFullScreen
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import te.DebugLog
import ui.holder.LoadStateAdapter

class LocationsFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding by viewBindingFragment(FragmentLocationsBinding::bind)

    /**
     * Set in onAttach only when the host context implements LocationsListener, and null otherwise;
     * a tapped location is then still saved but not passed on.
     */
    private var hostListener: LocationsListener? = null

    /**
     * Stays 0 when the arguments have no KEY_ACC_ID entry.
     */
    private var accountId: Int = 0

    private lateinit var viewModel: LocationsFragmentViewModel

    /**
     * Built with the fragment, before viewModel is assigned; the click lambda reads viewModel only
     * on a tap, which can only happen after onViewCreated has set it.
     */
    private val locationAdapter =
        LocationsAdapter().apply {
            // PREVENT_WHEN_EMPTY holds back restoring the scroll position until the adapter has
            // items.
            stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            // The order matters: the location is stored and handed to the host before the dialog
            // closes, so the host receives it even if dismissing falls back to
            // dismissAllowingStateLoss.
            clickListener = { location ->
                if (location.isPreviouslyTagged == true) {
                    MixpanelHelper.setPushToken(requireContext(), "Recent Location Tag Selected")
                }
                viewModel.saveLocalLocationTag(location)
                hostListener?.onLocationTagSelected(LocationResponseKt.toMediaTag(location))
                // dismiss() throws once the state is already saved
                try {
                    dismiss()
                } catch (e: Exception) {
                    dismissAllowingStateLoss()
                }
            }
        }

    private var isFirstLoad = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostListener = when (context) {
            is LocationsListener -> context
            else -> null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountId = requireArguments().getInt(KEY_ACC_ID, accountId)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.FullScreenDialogWithSlideAnimation).apply { setupFullScreen() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_locations, container, false)

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached here to stop
        // the RecyclerView from being held after the view is destroyed.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same view model instance survives recreation of the
        // view.
        viewModel = ViewModelProvider(this, viewModelFactory)[LocationsFragmentViewModel::class.java]
        viewModel.accountId = accountId
        // list height: 78% of the screen height
        ConstraintSet().apply {
            clone(binding.root)
            // Example: a y of 2000 from b_2.n gives 2000 * .78 = 1560, and toInt truncates any
            // fraction.
            val height = (b_2.n(requireContext()).y * .78).toInt()
            constrainHeight(binding.recyclerView.id, height)
            applyTo(binding.root)
        }


        val recyclerView = binding.recyclerView

        recyclerView.apply {
            setClipToOutline(true)

            // With no animator, page updates redraw rows without animation.
            itemAnimator = null

            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                // The !! throws if the divider drawable cannot be resolved.
                setDrawable(ContextCompat.getDrawable(context, R.drawable.shape_item_divider_gray_light)!!)
            })

            val footerAdapter = LoadStateAdapter()
            // The wrapped adapter is the one installed, so the footer shows the paging load state
            // below the rows.
            adapter = locationAdapter.withLoadStateFooter(footerAdapter)
        }

        getViewLifecycleScope().launch {
            // An empty query is sent first so the unfiltered list loads before the user types
            // anything.
            viewModel.searchChannel.trySend("")
            binding.etSearch.textChangesFlow(500, false)
                .collect { query ->
                    viewModel.searchChannel.trySend(query.toString())
                }
        }

        binding.imageViewBack.launchClicks(0, getViewLifecycle()) {
            // dismiss() throws once the state is already saved
            try {
                dismiss()
            } catch (e: Exception) {
                dismissAllowingStateLoss()
            }
        }

        // Repeats the collection whenever the view lifecycle reaches CREATED again and cancels it
        // when the lifecycle falls below that state.
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
            PagingExtensionsKt.toPagingUiStateFlow(locationAdapter, getViewLifecycleScope()).collect { uiState ->
                uiState.showPopulatedView {
                    when {
                        // Runs only inside the showPopulatedView block, so the empty text is shown
                        // when a refresh finishes with no items.
                        uiState.refreshEmpty -> binding.textViewEmpty.visibility = View.VISIBLE
                        else -> binding.textViewEmpty.visibility = View.GONE
                    }
                }

                when {
                    uiState.refreshLoading -> binding.progressBar.visibility = View.VISIBLE
                    else -> binding.progressBar.visibility = View.GONE
                }
            }
        }

        // Drives only the visibility of the title above previously tagged locations, from the
        // boolean that locations emits.
        observeInFragment(viewModel.locations) { previouslyTagged ->
            binding.tvPreviouslyTaggedTitle.visibility = when (previouslyTagged) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }

        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
            viewModel.uiState.collect { state ->
                when(state.loading) {
                    true -> binding.progressBar.visibility = View.VISIBLE
                    false -> binding.progressBar.visibility = View.GONE
                }
                // Example: when loading is false and the list has no rows, a field holding "cafe"
                // selects the searched-for message and an empty field selects the general one; any
                // rows or an ongoing load hide the text.
                if(state.loading.not() && locationAdapter.itemCount == 0) {
                    if(binding.etSearch.text.isNullOrEmpty()) {
                        binding.textViewEmpty.visibility = View.VISIBLE
                        binding.textViewEmpty.setText(R.string.location_tag_empty_text)
                    } else {
                        binding.textViewEmpty.visibility = View.VISIBLE
                        binding.textViewEmpty.setText(R.string.location_tag_empty_text_for_searched)
                    }
                } else {
                    binding.textViewEmpty.visibility = View.GONE
                }
            }
        }

        getViewLifecycleScope().launch {
            // collectLatest cancels the submitData call for older PagingData as soon as a newer
            // one arrives, so only the latest query's pages are shown.
            viewModel.locations2.collectLatest { data ->
                locationAdapter.submitData(data)
            }
        }
        this.view?.setupHideKeyboardOnTouch()
        MixpanelHelper.trackScreenViewed(requireContext(), "edit", "add-location")
        // Focusing is delayed by 300 ms, and the cursor is then placed after any existing text.
        binding.etSearch.postDelayed(
            {
                binding.etSearch.showKeyboard()
                binding.etSearch.setSelection(binding
                    .etSearch.getText().toString().length)
            },
            300,
        )
        binding.apply {
            // Top and bottom padding are set from the status and navigation bar heights, because
            // the full-screen dialog draws under both bars.
            root.setPadding(
                root.paddingLeft, DebugLog.getStatusBarHeight(resources),
                root.paddingRight, DebugLog.getNavigationBarHeight(resources),
            )
        }
    }

    companion object {
        /**
         * The same key is written in show() and read in onCreate.
         */
        const val KEY_ACC_ID = "acc_id"

        /** The picker over the screen, searching the account's locations. */
        fun show(accountId: Int, fragmentManager: FragmentManager) =
            LocationsFragment().apply { arguments = bundleOf(KEY_ACC_ID to accountId) }
                .show(fragmentManager, "LocationsFragment")
    }
}
