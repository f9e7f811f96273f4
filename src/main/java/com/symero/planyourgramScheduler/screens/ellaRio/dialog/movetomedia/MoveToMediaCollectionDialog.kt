/*
 * Shows a list of media collections plus a create entry inside a dialog window, backed by a view
 * model built from an injected factory. When the view is created it asks the view model to fetch,
 * diffs each list emitted by collectionsLive into a delegation adapter, and shows a progress
 * overlay while selectedIdLive is true. The adapter's delegates report clicks back to this
 * fragment through CollectionCallback and CreateCollectionCallback.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import app.databinding.DialogMoveToMediaCollectionBinding
import com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia.adapter.CollectionCallback
import base.BaseFragment
import com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia.adapter.CollectionDiffCallback
import com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia.adapter.CollectionItemDelegate
import com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia.adapter.PreviewSpacingDecoration
import com.symero.planyourgramScheduler.screens.ellaRio.list.EllaRioActivity
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateRegistry
import com.symero.planyourgramScheduler.utils.rv.delegate.RecyclerDelegationAdapter
import createcollection.CreateCollectionCallback
import createcollection.CreateCollectionDelegate
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import adapterutils.updateListWithDiff
import ellario.MoveToMediaCollection

class MoveToMediaCollectionDialog: BaseFragment(),
    CollectionCallback, CreateCollectionCallback {

    private val binding: DialogMoveToMediaCollectionBinding by viewBindingFragment(DialogMoveToMediaCollectionBinding::bind)

    /**
     * The factory lambda reads viewModelFactory, so injection must finish before viewModel is
     * first read, or the lateinit read throws.
     */
    val viewModel: MoveToMediaCollectionViewModel by viewModels {
        viewModelFactory
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Tells the diff which callback compares MoveToMediaCollection items; lazy with no locking, so
     * first access must not race across threads.
     */
    private val diffBuilder: DelegateRegistry by lazy(LazyThreadSafetyMode.NONE) {
        DelegateRegistry()
            .apply { register(
                MoveToMediaCollection::class.java,
                CollectionDiffCallback.instance
            ) }
    }

    /**
     * Held by the fragment, not the view, so the same adapter and its delegates are reused when
     * the view is recreated.
     */
    private val collectionsAdapter: RecyclerDelegationAdapter by lazy(LazyThreadSafetyMode.NONE) {
        RecyclerDelegationAdapter { lifecycleScope }.apply {
            addDelegates(
                CollectionItemDelegate(
                    lifecycleScope,
                    this@MoveToMediaCollectionDialog),
                CreateCollectionDelegate(this@MoveToMediaCollectionDialog)
            )
        }
    }

    companion object {

    }

    /**
     * Defaults to a no-op, so nothing happens on done unless the caller assigns it.
     */
    var onDoneCallback: (id: String) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_move_to_media_collection, container, false)

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart so the window exists; safe calls skip sizing when there is no
        // dialog.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setWindowAnimations(R.style.dialog_animation_fade)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.fetch()

        // Each emission is cast to DelegateItem and diffed against the current list rather than
        // replacing it.
        observeInFragment(viewModel.collectionsLive) { models ->
            updateListWithDiff(collectionsAdapter, models as List<DelegateItem>, diffBuilder, null)
         }

        // A null value counts as false, so the overlay is hidden until the view model emits true.
        observeInFragment(viewModel.selectedIdLive) { visible ->
            binding.progressBinding.root.isVisible = visible == true
        }

        binding.apply {
            // Both buttons use the same listener class, told apart only by the index argument.
            iv.setOnClickListener(ActionClickListener(this@MoveToMediaCollectionDialog, 0))

            // Done hands the selected collection to the caller, then closes.
            tv.setOnClickListener(ActionClickListener(this@MoveToMediaCollectionDialog, 1))

            recyclerView.apply {
                // The decoration is added once per created view, since each view brings a new
                // RecyclerView.
                addItemDecoration(PreviewSpacingDecoration())
                adapter = collectionsAdapter
            }
        }
    }

    /**
     * The create entry opens EllaRioActivity; this dialog stays open and is not
     * dismissed.
     */
    override fun onCreateClick() {
        // requireContext throws if the fragment is no longer attached when the click arrives.
        val context = requireContext()
        context.startActivity(Intent(context, EllaRioActivity::class.java))
    }
}
