/*
 * Shows a dialog that lists categories from the activity-scoped SocialStartersViewModel, so it
 * shares that state with the screen that opens it. The fragment inflates its own layout and calls
 * styleDialog when it starts. It then sets up the recycler view with a gray divider and hands each
 * emitted category list to its adapter. The adapter calls back into this fragment as its
 * CategoryCallback.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.social_starters.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import base.BaseFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.screens.ai_caption.social_starters.SocialStartersViewModel
import databinding.DialogCategoriesBinding
import javax.inject.Inject
import androidx.core.content.ContextCompat

class CategoriesDialog : BaseFragment(), CategoryCallback {

    private val binding by viewBindingFragment(DialogCategoriesBinding::bind)
    /**
     * This is created lazily on first access, so viewModelFactory must be injected before then.
     */
    val viewModel by activityViewModels<SocialStartersViewModel> { viewModelFactory }
    private val adapter = CategoryAdapter(this)
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_categories, container, false)
    }

    override fun onStart() {
        // Runs before super.onStart, so its setup comes ahead of the base class's start handling.
        styleDialog()
        super.onStart()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            with(recyclerView) {
                // Clips the list's rows to the view's outline.
                setClipToOutline(true)
                adapter = this@CategoriesDialog.adapter
                addItemDecoration(
                    DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                        // If the drawable is null, the decoration keeps its default divider.
                        ContextCompat.getDrawable(requireContext(), R.drawable.shape_divider_gray_1dp)?.let {
                            setDrawable(it)
                        }
                    }
                )
            }
        }

        // Each emitted category list replaces what the adapter shows.
        observeInFragment(viewModel.categories) {
            adapter.submitList(it)
        }
    }

    companion object {
        /** Shows the category list over the social starters. */
        fun showDialog(fragmentManager: androidx.fragment.app.FragmentManager) {
            // The simple class name is used as the fragment tag.
            CategoriesDialog().show(fragmentManager, CategoriesDialog::class.java.simpleName)
        }
    }
}
