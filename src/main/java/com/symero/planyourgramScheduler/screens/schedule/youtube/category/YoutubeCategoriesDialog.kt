/*
 * Shows a searchable list of YouTube categories handed in through the fragment arguments. Those
 * items go into the view model's categories, and search text goes into its query. The view model's
 * events then drive the adapter and the empty-state label. The host must set viewModelFactory
 * before the view is created, because the view model is first reached there.
 */
package com.symero.planyourgramScheduler.screens.schedule.youtube.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import base.BaseFragment
import categories.CategoriesAdapter
import categories.CategoriesAdapterHost
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.databinding.DialogYoutubeCategoriesBinding
import com.symero.planyourgramScheduler.screens.schedule.youtube._model.YoutubePresentationItem
import com.symero.planyourgramScheduler.utils.TextChangeListener

class YoutubeCategoriesDialog: BaseFragment(), CategoriesAdapterHost {
    /**
     * Must be assigned before the view model is first used, or the lazy viewModels lookup fails.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: YouTubeCategoriesViewModel by viewModels { viewModelFactory }

    private val binding by viewBinding(DialogYoutubeCategoriesBinding::bind)
    val categoriesAdapter = CategoriesAdapter(this)

    var onCategoryCallback: (String) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    = inflater.inflate(R.layout.dialog_youtube_categories, container, false)

    override fun onStart() {
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding){
            rvCategories.apply {
                clipToOutline  = true
                adapter = categoriesAdapter
                // If the gray divider drawable cannot be loaded, the decoration keeps its default
                // divider.
                addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                    ContextCompat.getDrawable(requireContext(), R.drawable.shape_divider_gray_1dp)?.let {
                        setDrawable(it)
                    }
                })
            }
            // Each text change replaces the query, so the list is filtered again on every
            // keystroke.
            searchView.setOnQueryTextListener(TextChangeListener { viewModel.query.value = it })
        }

        // This throws if no arguments were set; a missing list key becomes an empty list, which
        // shows the empty label.
        viewModel.categories.value = requireArguments().getParcelableArrayList<YoutubePresentationItem>(Companion.ARG_LIST).orEmpty()
        // The label is shown both when there are no categories and when none match the query, for
        // example the query "xyz" against "Music".
        observeInFragment(viewModel.events) {
            with(categoriesAdapter) { submitList(it) }
            binding.tvEmptyCategories.isVisible = it.isEmpty()
        }
    }

    companion object {
        private const val ARG_LIST = "list_arg"
    }
}
